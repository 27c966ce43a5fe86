/*
 * Connects FindPasswordByPhoneActivity to its layout through ButterKnife. The constructor looks up
 * each view by id under a root view and writes it into the matching activity field. unbind() later
 * sets those same fields back to null. The binding keeps only the activity reference, which
 * unbind() clears first, so a second call fails instead of running twice. It must be built after
 * the activity's content view is set, because every lookup is required.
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
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.WarningView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release all its view
 * fields through one unbind() call.
 */
public class FindPasswordByPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value marks the binding as already
     * cleared.
     */
    private FindPasswordByPhoneActivity target;

    /**
     * Uses the window's decor view as the search root, so an id anywhere in the activity's window
     * can be found; the window must already contain the inflated content view.
     */
    @UiThread
    public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException that names the field when the id is
     * absent. The AsType form also throws when the view is not the requested class. A layout
     * change that drops or retypes one of these ids therefore fails here at bind time, not later
     * through a null field.
     */
    @UiThread
    public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target, View source) {
        this.target = target;

        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        // The divider fields use plain View lookups with no cast, so any view class works for
        // those ids.
        target.dividerCountry = Utils.findRequiredView(source, R.id.divider_country, "field 'dividerCountry'");
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", TextView.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", ImageView.class);
        target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.etCheckSms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etCheckSms'", EditText.class);
        target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", VariableStateButton.class);
        target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
        target.dividerPicCode = Utils.findRequiredView(source, R.id.divider_pic_code, "field 'dividerPicCode'");
        target.dividerSmsCode = Utils.findRequiredView(source, R.id.divider_sms_code, "field 'dividerSmsCode'");
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    /**
     * Only the activity's fields are nulled; the views themselves are left as they are, and the
     * order of the assignments has no effect.
     */
    @Override
    @CallSuper
    public void unbind() {
        FindPasswordByPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field resets means a repeated unbind() call stops at
        // the check above.
        this.target = null;

        target.rlFinish = null;
        target.tvCountry = null;
        target.tvCountryName = null;
        target.rlCountry = null;
        target.dividerCountry = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.linearName = null;
        target.iconCheck = null;
        target.etCheck = null;
        target.imvCheck = null;
        target.rlCheck = null;
        target.tvSmsCode = null;
        target.etCheckSms = null;
        target.tvGetMessage = null;
        target.btnNextStep = null;
        target.dividerPhone = null;
        target.dividerPicCode = null;
        target.dividerSmsCode = null;
        target.warningView = null;
        target.tvTitle = null;
        target.tvHint = null;
    }
}
