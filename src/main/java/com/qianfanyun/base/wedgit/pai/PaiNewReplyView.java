package com.qianfanyun.base.wedgit.pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The reply box of a pai post: a text field and a send button at the bottom of the screen. It
 * replies to the post (show, showReply) or to one of its replies (showReply with a reply id,
 * showReplyTo), sends side/reply and tells the listener the posted reply.
 */
public class PaiNewReplyView extends DialogFragment {

    public interface OnReplyListener {
        void onReplyPosted(PaiReplyCallBackEntity data);
    }

    private OnReplyListener listener;
    private int sideId;
    private int replyId;
    private String hint = "";
    private int type;
    private EditText input;

    public void setOnReplyListener(OnReplyListener listener) {
        this.listener = listener;
    }

    /** A reply to the post. */
    public void show(FragmentManager manager, int sideId) {
        showReplyTo(manager, sideId, 0, null, 0, null);
    }

    public void showReply(FragmentManager manager, int sideId, int type) {
        showReplyTo(manager, sideId, 0, null, type, null);
    }

    /** A reply to the reply replyId by replyUsername; title is the post's. */
    public void showReply(FragmentManager manager, int sideId, int replyId, String replyUsername, String title) {
        showReplyTo(manager, sideId, replyId, replyUsername, 0, title);
    }

    public void showReplyTo(FragmentManager manager, int sideId, int replyId, String replyName, int type, String content) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.type = type;
        this.hint = TextUtils.isEmpty(replyName) ? "说点什么吧" : "回复 " + replyName;
        if (!isAdded()) {
            show(manager, "pai_new_reply");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(requireContext());
        input.setHint(hint);
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        box.addView(send);
        return box;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void send() {
        final String content = input.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Pai_Reply_Parmer_Entity request = new Pai_Reply_Parmer_Entity();
        request.setSid(sideId);
        request.setReply_id(String.valueOf(replyId));
        request.setContent(content);
        request.setType(type);
        ApiClient.getInstance().create(SideApi.class).replySide(request).enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                input.setText("");
                dismissAllowingStateLoss();
                if (listener != null && response.getData() != null) {
                    listener.onReplyPosted(response.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                Toast.makeText(requireContext(), "回复失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                Toast.makeText(requireContext(), "" + response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
