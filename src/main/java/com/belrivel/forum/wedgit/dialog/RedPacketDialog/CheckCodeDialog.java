/*
 * A DialogFragment with a code field. showDialog stores the envelope id and shows the fragment.
 * onCreateView restores the id after recreation and wires up close and confirm. confirm sends the
 * trimmed code and the id through UserApi. A ret 0 answer posts a RedPacketStateEvent on the app
 * bus and closes the dialog. An answer that reaches onOtherRet shows its text as a toast. onFail
 * does nothing, so the dialog stays open.
 */
package com.belrivel.forum.wedgit.dialog.RedPacketDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.databinding.LayoutCheckCodeDialogBinding;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;

import app.api.UserApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;

import retrofit2.Call;

/**
 * Claiming a prize envelope that needs a redeem code: the code is sent with the envelope
 * (evnelope/confirm-receive); once accepted the envelope is marked redeemed (state 5) for the
 * lists, and the dialog closes.
 */
public class CheckCodeDialog extends DialogFragment {
    private static final String KEY_USER_ENVELOPE_ID = "user_envelope_id";
    /**
     * Set by showDialog before show. It is also saved with the instance state, because a recreated
     * fragment is built without it.
     */
    private int userEnvelopeId;
    private LayoutCheckCodeDialogBinding binding;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the id survives recreation, for example on rotation. Without it a restored
        // dialog would confirm with id 0.
        outState.putInt(KEY_USER_ENVELOPE_ID, userEnvelopeId);
    }

    /** tag names the place the dialog is opened from, as the fragment's tag. */
    public void showDialog(int userEnvelopeId, FragmentManager fragmentManager, String tag) {
        this.userEnvelopeId = userEnvelopeId;
        show(fragmentManager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current value is the fallback, so a bundle without the key keeps the id set by
            // showDialog.
            userEnvelopeId = savedInstanceState.getInt(KEY_USER_ENVELOPE_ID, userEnvelopeId);
        }
        binding = LayoutCheckCodeDialogBinding.inflate(inflater, container, false);
        binding.imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a code made only of spaces counts as empty and is not sent.
                String code = binding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入兑换码", Toast.LENGTH_SHORT).show();
                    return;
                }
                confirm(code);
            }
        });
        return binding.getRoot();
    }

    private void confirm(String code) {
        ApiClient.getInstance().create(UserApi.class).confirmEnvelopeReceive(userEnvelopeId, code)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // Only ret 0 counts as accepted here; any other value returns without
                        // posting or closing.
                        if (entity.getRet() != 0) {
                            return;
                        }
                        RedPacketStateEvent event = new RedPacketStateEvent();
                        event.setId(userEnvelopeId);
                        event.setState(5);
                        // Posted before dismissing, so subscribers update their lists even though
                        // the dialog then goes away.
                        MyApplication.getBus().post(event);
                        // The answer arrives asynchronously and the host may already have saved
                        // its state. A plain dismiss would throw in that case; this one does not.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        Toast.makeText(getContext(), entity.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
