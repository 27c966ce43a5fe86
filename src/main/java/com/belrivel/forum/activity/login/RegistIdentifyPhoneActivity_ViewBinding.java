/*
 * Wires RegistIdentifyPhoneActivity's fields and click handler to its layout. The constructor
 * looks up seventeen fields by id. Six views get a DebouncingOnClickListener that forwards to
 * target.onClick: four of them also have fields and two are handler-only. Those six views are kept
 * in their own fields. unbind nulls every bound field, removes the six listeners and clears the
 * activity, throwing if it is called a second time.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private RegistIdentifyPhoneActivity target;

    /**
     * Each of these six holds a clickable view so that unbind can remove its listener.
     */
    private View rlSelectCountryView;
    private View nextView;
    private View tvServiceView;
    private View ivSelectPrivacyView;
    private View rlFinishView;
    private View tvPrivacyView;

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        this.target = target;

        // Fields bound through Utils.findRequiredViewAsType have no click handler and are only
        // looked up by id.
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        View view;
        // Views with both a field and a handler are looked up once with findRequiredView, then
        // cast with Utils.castView, so the same view gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
        target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        rlSelectCountryView = view;
        // The debouncing listener filters rapid repeat clicks, and the clicked view is passed to
        // target.onClick unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        // etPhone is bound to et_phone, a different view from et_national_phone, which backs
        // mPhoneEditText.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        // The layout id iv_isselect_privacy_register differs from the field name
        // iv_isselect_privacy. The id is what the layout must contain, or the required lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
        target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        ivSelectPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // rl_finish and tv_privacy get handlers only. The activity has no fields for them, so
        // nothing is cast.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        tvPrivacyView = view;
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
        RegistIdentifyPhoneActivity target = this.target;
        // Clearing the target before anything else means a repeated call throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen fields are cleared, including the four that also carry listeners.
        target.mPhoneEditText = null;
        target.mWarningView = null;
        target.rl_check = null;
        target.imv_check = null;
        target.et_check = null;
        target.rl_select_country = null;
        target.tv_country = null;
        target.tv_country_code = null;
        target.next = null;
        target.rl_national_phone = null;
        target.etPhone = null;
        target.tv_service = null;
        target.tvTitle = null;
        target.givBg = null;
        target.tv_des_privacy = null;
        target.iv_isselect_privacy = null;
        target.tv_tip = null;

        // The listeners capture target, so detaching them stops these views from keeping the
        // activity reachable after unbind.
        rlSelectCountryView.setOnClickListener(null);
        rlSelectCountryView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        ivSelectPrivacyView.setOnClickListener(null);
        ivSelectPrivacyView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
    }
}
