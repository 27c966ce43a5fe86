/*
 * Handles the server's reply to a bind-phone request made from ThirdLoginBindPhoneActivity, and
 * acts on that activity through its static accessors and public view fields. onAfter closes the
 * sending dialog, and onSuc sets the message state to 3 when ret is 0. onOtherRet shows a
 * one-button dialog for ret 705 and otherwise resets the verification inputs. The clearInputs flag
 * decides whether the image check is requested again.
 */
package com.belrivel.forum.activity.login;

import com.qianfanyun.base.entity.BaseEntity;

import app.net.callback.ApiCallback;
import app.util2.StringUtils2;

import retrofit2.Call;

public class BindPhoneCallback extends ApiCallback<BaseEntity<String>> {
    public final ThirdLoginBindPhoneActivity activity;
    public final boolean clearInputs;

    public BindPhoneCallback(ThirdLoginBindPhoneActivity activity, boolean clearInputs) {
        this.activity = activity;
        this.clearInputs = clearInputs;
    }

    @Override
    public void onAfter() {
        // Has no branch, so the sending dialog is dismissed whatever ret the reply carried.
        ThirdLoginBindPhoneActivity.getSendingDialog(this.activity).dismiss();
    }

    @Override
    public void onOtherRet(BaseEntity<String> t, int ret) {
        String message = t.getText();
        // 705: the phone number is already registered
        if (ret == 705) {
            // Falls back to a built-in notice when the server sent no text.
            if (StringUtils2.isEmpty(message)) {
                message = "该手机已被注册";
            }
            ThirdLoginBindPhoneActivity.getLoadingHelper(this.activity).showOneButton(message, "确定");
            // The confirm button's listener keeps a reference to this callback so it can read the
            // activity and clearInputs later.
            ThirdLoginBindPhoneActivity.getLoadingHelper(this.activity).getConfirmButton().setOnClickListener(new RegisteredPhoneConfirmListener(this));
            // With clearInputs false, the image check is requested again at once, before the user
            // confirms; the code fields are emptied later by the listener.
            if (!this.clearInputs) {
                ThirdLoginBindPhoneActivity activity = this.activity;
                activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey7(activity));
                return;
            }
            return;
        }
        // Any other non-success ret: only when clearInputs is false is a new image check requested
        // and both code fields emptied.
        if (!this.clearInputs) {
            ThirdLoginBindPhoneActivity activity = this.activity;
            activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey7(activity));
            this.activity.etChecksms.setText("");
            this.activity.etCheck.setText("");
        }
    }

    @Override
    public void onSuc(BaseEntity<String> t) {
        // onSuc checks ret itself; only ret 0 moves the activity to message state 3.
        if (t.getRet() == 0) {
            ThirdLoginBindPhoneActivity.setGetMessageState(this.activity, 3);
        }
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable t, int responseCode) {
    }
}
