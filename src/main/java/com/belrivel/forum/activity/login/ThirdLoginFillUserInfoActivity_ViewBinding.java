/*
 * Binds the views of ThirdLoginFillUserInfoActivity into the activity's fields and sends clicks on
 * five views to the activity's single onClick(View) method. The constructor finds each view by id,
 * casts it and stores it on the target. For each clickable view it also keeps its own reference,
 * so unbind can later detach the listener. unbind clears the target's view fields and removes
 * every listener, and a second call throws.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ClearableEditText;

public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, and that null is how unbind knows it has
     * already run.
     */
    private ThirdLoginFillUserInfoActivity target;

    /**
     * These references are kept apart from the target's fields so unbind can remove the listeners
     * after it has nulled those fields; rlFinishView has no matching field on the activity at all.
     */
    private View btnNextView;
    private View ivPrivacyView;
    private View tvBindAccountView;
    private View tvServiceView;
    private View rlFinishView;

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole window
        // and the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, naming the field, if the id is missing or the
        // view has another class, so a layout that drops one of these ids breaks construction.
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
        // For views that are both a field and a click target, the view is found first and then
        // cast, so the field, the saved reference and the listener all use the same instance.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        btnNextView = view;
        // DebouncingOnClickListener ignores a click that comes right after another debounced
        // click, so a fast double tap reaches onClick once; all five listeners call the same
        // target method, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
        target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        tvBindAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
        view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
        ivPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // rl_finish is bound only for its click: the activity gets no field for it, so only
        // rlFinishView holds the view.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginFillUserInfoActivity target = this.target;
        // A second unbind is rejected with an exception instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the check above fails on any later call.
        this.target = null;

        // After these lines, any code in the activity that reads these fields sees null and no
        // longer holds the views.
        target.mUsernameEditText = null;
        target.icon_regist_male = null;
        target.icon_regist_female = null;
        target.tv_female_label = null;
        target.tv_male_label = null;
        target.icon_regist_baomi = null;
        target.tv_baomi_label = null;
        target.btn_next = null;
        target.tvBindAccount = null;
        target.llService = null;
        target.tvService = null;
        target.v_username_divider = null;
        target.iv_isselect_privacy = null;

        // Each anonymous listener holds the target, so removing the listeners breaks the link from
        // the views back to the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvBindAccountView.setOnClickListener(null);
        tvBindAccountView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        ivPrivacyView.setOnClickListener(null);
        ivPrivacyView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
