/*
 * Binds LoginSmsActivity to its layout through ButterKnife and wires three click targets to the
 * activity's onClick(View). The constructor fills each activity field from a lookup under the root
 * view. For the privacy checkbox, the service link and the privacy link, it also keeps the view in
 * a field of this binding and attaches a debouncing listener that forwards the clicked view.
 * unbind() reverses both parts: it nulls the activity fields, then detaches each listener and
 * drops the kept view.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

public class LoginSmsActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind(); null means the bindings were already cleared.
     */
    private LoginSmsActivity target;

    /**
     * Held only so unbind() can remove the click listeners that the constructor attached to these
     * three views.
     */
    private View ivPrivacyView;
    private View serviceView;
    private View privacyView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it and call its onClick. Every
     * lookup is required: it throws when the id is missing or, in the AsType form, when the view
     * is of another class.
     */
    @UiThread
    public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
        target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
        // Field name and id differ here: registTv is filled from tv_regist_login, while the
        // separate tv_regist id goes to the tv_regist field.
        target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);

        // One lookup serves both the iv_privacy field and the click handler. The description
        // string names both uses, so an error for a missing id reports each of them.
        View view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        // castView checks the view that was already found against ImageView and throws if it is
        // another class.
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        ivPrivacyView = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a rapid double tap reaches onClick once; the clicked view is passed on
        // unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

        // This view, and tv_privacy below, have no activity field; they are looked up only for
        // their click handling.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
    }

    /**
     * Activity fields are cleared first, then each listener is removed and its kept view set to
     * null. A repeated call fails at the target check without touching the views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginSmsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.rl_finish = null;
        target.tv_regist = null;
        target.tv_forget = null;
        target.tv_get_message = null;
        target.btn_login = null;
        target.et_check_sms = null;
        target.rl_country = null;
        target.tv_country = null;
        target.llPhone = null;
        target.rl_check = null;
        target.imv_check = null;
        target.et_check = null;
        target.tv_password_login = null;
        target.registTv = null;
        target.tv_phone = null;
        target.warningView = null;
        target.givBg = null;
        target.rlCheckSms = null;
        target.tvTitle = null;
        target.tvDescPrivacy = null;
        target.iv_privacy = null;

        // A null listener removes the forwarding listener, which holds the final target, so this
        // view no longer keeps the activity reachable through it.
        ivPrivacyView.setOnClickListener(null);
        ivPrivacyView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
