/*
 * Binds SettingRewardActivity's four annotated view fields. The constructor finds each required
 * view by id in the given root and assigns it to the activity's public field. unbind clears those
 * fields and blocks a second call.
 */
package com.belrivel.forum.activity.Setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class SettingRewardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as already cleared.
     */
    private SettingRewardActivity target;

    @UiThread
    public SettingRewardActivity_ViewBinding(SettingRewardActivity target) {
        // With no root given, the window's decor view is searched, so this works after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingRewardActivity_ViewBinding(SettingRewardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the quoted field name is used in that error.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.reward_content = Utils.findRequiredViewAsType(source, R.id.reward_content, "field 'reward_content'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingRewardActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_toolbar_title = null;
        target.btn_save = null;
        target.reward_content = null;
    }
}
