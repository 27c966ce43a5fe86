/*
 * Looks up the views of the one-click user-info screen inside a root view and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The one-argument constructor
 * uses the window's decor view as the root, so the activity's content must already be inflated.
 * Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
 * unbind works once; a second call throws because the target is already gone.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;

public class OneClickLoginUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private OneClickLoginUserInfoActivity target;

    @UiThread
    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target) {
        // Delegates to the two-argument constructor with the decor view, so any view in the
        // activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target, View source) {
        this.target = target;

        target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_finish_oneclick_userinfo, "field 'backRl'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_oneclick_userinfo, "field 'tvPhone'", TextView.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username_oneclick_userinfo, "field 'mUsernameEditText'", ClearableEditText.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male_oneclick_userinfo, "field 'icon_regist_male'", ImageView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female_oneclick_userinfo, "field 'icon_regist_female'", ImageView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label_oneclick_userinfo, "field 'tv_female_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label_oneclick_userinfo, "field 'tv_male_label'", TextView.class);
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_oneclick_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_oneclick_userinfo, "field 'tv_baomi_label'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next_oneclick_userinfo, "field 'btn_next'", VariableStateButton.class);
        // Bound as a plain View, so unlike the fields above it gets no type check.
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider_oneclick_userinfo, "field 'v_username_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OneClickLoginUserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so any later unbind hits the IllegalStateException
        // above.
        this.target = null;

        target.backRl = null;
        target.tvPhone = null;
        target.mUsernameEditText = null;
        target.icon_regist_male = null;
        target.icon_regist_female = null;
        target.tv_female_label = null;
        target.tv_male_label = null;
        target.icon_regist_baomi = null;
        target.tv_baomi_label = null;
        target.btn_next = null;
        target.v_username_divider = null;
    }
}
