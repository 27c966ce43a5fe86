/*
 * Handles the confirm button of the phone-already-registered dialog raised by BindPhoneCallback,
 * using that callback's activity and clearInputs flag.
 */
package com.belrivel.forum.activity.login;

import android.view.View;

public class RegisteredPhoneConfirmListener implements View.OnClickListener {
    public final BindPhoneCallback callback;

    public RegisteredPhoneConfirmListener(BindPhoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Empties the phone field so another number must be entered.
        this.callback.activity.etPhone.setText("");
        ThirdLoginBindPhoneActivity.getLoadingHelper(this.callback.activity).dismiss();
        // With clearInputs false, requests a new image check and empties both code fields, the
        // same reset the callback does for other ret codes.
        if (!this.callback.clearInputs) {
            ThirdLoginBindPhoneActivity activity = this.callback.activity;
            activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey7(activity));
            this.callback.activity.etChecksms.setText("");
            this.callback.activity.etCheck.setText("");
        }
    }
}
