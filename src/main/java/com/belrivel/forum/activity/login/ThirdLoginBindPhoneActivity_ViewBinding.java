/*
 * Binds ThirdLoginBindPhoneActivity's view fields to views found by id under a root view. Clicks
 * from seven views are routed to the activity's single onClick, which receives the clicked view
 * and must tell the sources apart. Each clickable view is also kept in a field of this object so
 * unbind can detach its listener after nulling the activity's fields. Construct once the content
 * view is set, and call unbind only once.
 */
package com.belrivel.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
    private ThirdLoginBindPhoneActivity target;
    /**
     * Views that carry click listeners, kept so unbind can detach them; viewPrivacy has no
     * matching field on the activity.
     */
    private View viewCountryName;
    private View viewGetMessage;
    private View viewNext;
    private View viewBindAccount;
    private View viewService;
    private View viewSelectPrivacy;
    private View viewPrivacy;

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target2) {
        // Roots the lookups at the window's decor view, so the layout must already be set.
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target2, View source) {
        this.target = target2;
        // Looked up as a plain View first so the same instance can be cast into the field and also
        // given a listener; the message names both for the missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName' and method 'onClick'");
        target2.tvCountryName = Utils.castView(view, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        this.viewCountryName = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // reset, then passes the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onClick(view);
            }
        });
        target2.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target2.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        // Same pattern as the country view: field, kept view, forwarded click.
        View view2 = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
        target2.tvGetMessage = Utils.castView(view2, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        this.viewGetMessage = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onClick(view);
            }
        });
        // Some fields use underscore names; they are bound the same way as the others.
        target2.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target2.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target2.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        target2.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // castView throws if the view under btn_next is not a VariableStateButton.
        View view3 = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target2.btnNext = Utils.castView(view3, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        this.viewNext = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onClick(view);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
        target2.tvBindAccount = Utils.castView(view4, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        this.viewBindAccount = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onClick(view);
            }
        });
        target2.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target2.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        // Dividers are bound as plain View with no cast.
        target2.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
        View view5 = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target2.tvService = Utils.castView(view5, R.id.tv_service, "field 'tvService'", TextView.class);
        this.viewService = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onClick(view);
            }
        });
        target2.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target2.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
        target2.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        target2.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
        target2.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target2.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The id iv_select_privacy_login is bound to the field iv_privacy; the names differ, so
        // search by id when changing the layout.
        View view6 = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target2.iv_privacy = Utils.castView(view6, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        this.viewSelectPrivacy = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onClick(view);
            }
        });
        // tv_privacy is bound only for its click and gets no activity field, which is why the
        // message names only the method.
        View view7 = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        this.viewPrivacy = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target2.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginBindPhoneActivity target2 = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later call sees null and throws.
        this.target = null;
        // Every activity field set in the constructor is nulled, dropping the activity's
        // references to the views.
        target2.tvCountryName = null;
        target2.etPhone = null;
        target2.etCheck = null;
        target2.tvGetMessage = null;
        target2.rl_check = null;
        target2.imv_check = null;
        target2.etChecksms = null;
        target2.tvPhone = null;
        target2.btnNext = null;
        target2.tvBindAccount = null;
        target2.rlFinish = null;
        target2.rlCountry = null;
        target2.countryDivider = null;
        target2.tvService = null;
        target2.warningView = null;
        target2.v_phone_divider = null;
        target2.v_check_divider = null;
        target2.v_sms_divider = null;
        target2.tvSmsCode = null;
        target2.tv_tip = null;
        target2.iv_privacy = null;
        // Each listener is removed before its view is dropped, so the view no longer holds the
        // anonymous listener, which captures target2 and would keep the activity reachable.
        this.viewCountryName.setOnClickListener(null);
        this.viewCountryName = null;
        this.viewGetMessage.setOnClickListener(null);
        this.viewGetMessage = null;
        this.viewNext.setOnClickListener(null);
        this.viewNext = null;
        this.viewBindAccount.setOnClickListener(null);
        this.viewBindAccount = null;
        this.viewService.setOnClickListener(null);
        this.viewService = null;
        this.viewSelectPrivacy.setOnClickListener(null);
        this.viewSelectPrivacy = null;
        // The privacy view is handled here only, since it has no activity field to null.
        this.viewPrivacy.setOnClickListener(null);
        this.viewPrivacy = null;
    }
}
