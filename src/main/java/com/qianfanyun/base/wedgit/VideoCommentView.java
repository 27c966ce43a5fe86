package com.qianfanyun.base.wedgit;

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
import com.qianfanyun.base.entity.Video_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import app.api.SideApi;
import app.api.VideoApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

/**
 * The reply box of a short video's comments: a text field and a send button at the bottom of the
 * screen. It replies to the post sideId (replyId 0) or to one of its comments, through side/reply
 * for a pai post (source type 0) or video/reply for a video (source type 1), and hands the posted
 * reply to the success listener.
 */
public class VideoCommentView extends DialogFragment {

    private Function1<PaiReplyCallBackEntity, Unit> onReplySuccessListener;
    private int sourceType;
    private int sideId;
    private int replyId;
    private String hint = "";
    private EditText input;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setOnReplySuccessListener(Function1<PaiReplyCallBackEntity, Unit> listener) {
        this.onReplySuccessListener = listener;
    }

    /**
     * Opens the box for a reply to replyId (0: to the post) by replyUsername. content is the
     * post's text, showInput whether the keyboard opens at once, anonymousType the post's
     * anonymous-reply setting; the box uses none of them.
     */
    public void showReply(FragmentManager manager, int sideId, int replyId, String replyUsername, String content, boolean showInput, int anonymousType) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.hint = TextUtils.isEmpty(replyUsername) ? "说点什么吧" : "回复 " + replyUsername;
        if (input != null) {
            input.setHint(hint);
        }
        if (!isAdded()) {
            show(manager, "video_comment");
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
        String content = input.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Call<BaseEntity<PaiReplyCallBackEntity>> call;
        if (sourceType == 1) {
            Video_Reply_Parmer_Entity request = new Video_Reply_Parmer_Entity();
            request.setVid(sideId);
            request.setReply_id(replyId);
            request.setContent(content);
            call = ApiClient.getInstance().create(VideoApi.class).replyVideo(request);
        } else {
            Pai_Reply_Parmer_Entity request = new Pai_Reply_Parmer_Entity();
            request.setSid(sideId);
            request.setReply_id(String.valueOf(replyId));
            request.setContent(content);
            call = ApiClient.getInstance().create(SideApi.class).replySide(request);
        }
        call.enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                input.setText("");
                dismissAllowingStateLoss();
                if (onReplySuccessListener != null && response.getData() != null) {
                    onReplySuccessListener.invoke(response.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                Toast.makeText(requireContext(), "评论失败，请稍后再试", Toast.LENGTH_SHORT).show();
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
