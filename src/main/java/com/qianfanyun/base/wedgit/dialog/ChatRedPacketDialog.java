/*
 * Shows a chat red packet in a dialog and lets the user claim it. Each show method stores the
 * packet and an optional listener in fields and shows the fragment. onCreateView fills in the
 * sender and text and, from the packet's status, shows either the open button or the failure
 * message. claim calls RedPacketApi and updates the packet and the view from the reply, and
 * openDetails opens the details screen and closes the dialog.
 */
package com.qianfanyun.base.wedgit.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.router.QfRouterClass;

import app.api.RedPacketApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.router.Router;
import app.util.AvatarImageLoader;
import retrofit2.Call;

/**
 * A red packet as it opens: the sender's avatar and name and the packet's words. A packet that can still
 * be claimed (status 0, 1 or 3) shows "开"; opening it claims it on the backend and, when the claim
 * succeeds (status 2), shows the packet's details. A packet that can't be claimed shows why (its failure
 * message) and a link to the details.
 */
public class ChatRedPacketDialog extends DialogFragment {

    private static final String TAG = "ChatRedPacketDialog";

    /**
     * packet and listener live only in fields, not in the fragment's arguments, so they are lost
     * if the fragment is recreated.
     */
    private ChatRedPacketEntity packet;
    private OnRedPacketListener listener;

    /** Shows a packet whose claim result is already known (RedPacketHelper). */
    public void show(FragmentManager manager, ChatRedPacketEntity packet) {
        showDialog(manager, packet, null);
    }

    /** Shows a packet just handed out by a share. */
    public void showRedPacket(FragmentManager manager, ChatRedPacketEntity packet) {
        showDialog(manager, packet, null);
    }

    public void showDialog(FragmentManager manager, ChatRedPacketEntity packet, OnRedPacketListener listener) {
        this.packet = packet;
        this.listener = listener;
        show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chat_red_packet, container, false);
        if (packet == null) {
            // Without a packet, as after recreation, the dialog closes at once instead of showing
            // empty fields.
            dismissAllowingStateLoss();
            return view;
        }
        AvatarImageLoader.INSTANCE.loadAvatar((ImageView) view.findViewById(R.id.iv_avatar), Uri.parse("" + packet.getAvatar()));
        ((TextView) view.findViewById(R.id.tv_name)).setText(packet.getUserName());
        ((TextView) view.findViewById(R.id.tv_text)).setText(packet.getText());
        TextView message = view.findViewById(R.id.tv_msg);
        Button open = view.findViewById(R.id.btn_open);
        int status = packet.getStatus();
        // Statuses 0, 1 and 3 show the open button; any other status hides it and shows the
        // packet's failure message.
        boolean claimable = status == 0 || status == 1 || status == 3;
        open.setVisibility(claimable ? View.VISIBLE : View.GONE);
        message.setText(claimable ? "" : packet.getFailureMsg());
        open.setOnClickListener(v -> claim(open, message));
        // The details link works in every status, not only after a claim.
        view.findViewById(R.id.tv_detail).setOnClickListener(v -> openDetails());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.dialogCancel();
            }
            dismissAllowingStateLoss();
        });
        return view;
    }

    private void claim(final Button open, final TextView message) {
        // The button is disabled while the request runs so repeated taps don't send duplicate
        // claims; onAfter enables it again.
        open.setEnabled(false);
        ApiClient.getInstance().create(RedPacketApi.class).receiveRedPacket(packet.getPid()).enqueue(new ApiCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> entity) {
                // The reply's status and message are written back into the packet, so the packet
                // object holds the claim's outcome.
                packet.setStatus(entity.getData().getStatus());
                packet.setFailureMsg(entity.getData().getMsg());
                boolean success = entity.getData().getStatus() == 2;
                if (listener != null) {
                    listener.openResult(success);
                }
                if (success) {
                    openDetails();
                } else {
                    open.setVisibility(View.GONE);
                    // On a failed claim the button is hidden and the backend message is shown, or
                    // a fixed default text when that message is empty.
                    message.setText(TextUtils.isEmpty(entity.getData().getMsg()) ? "红包已失效" : entity.getData().getMsg());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> entity, int ret) {
                // A non-success return code shows the backend's text but keeps the button, so the
                // user can try again.
                message.setText(entity.getText());
                if (listener != null) {
                    listener.openResult(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int code) {
                // A network failure only tells the listener; the dialog shows no message.
                if (listener != null) {
                    listener.openResult(false);
                }
            }

            @Override
            public void onAfter() {
                open.setEnabled(true);
            }
        });
    }

    private void openDetails() {
        // Without an activity the details screen can't be started, but the dialog is still
        // dismissed.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), Router.getActivityClass(QfRouterClass.RedPacketDetailsActivity));
            intent.putExtra("pid", packet.getPid());
            startActivity(intent);
        }
        dismissAllowingStateLoss();
    }

    public interface OnRedPacketListener {
        /**
         * dialogCancel is called only from the close button. openResult is called once per claim
         * response, with true only for status 2.
         */
        void dialogCancel();

        void openResult(boolean success);
    }
}
