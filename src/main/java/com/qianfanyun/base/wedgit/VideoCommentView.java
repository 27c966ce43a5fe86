/*
 * A reply dialog built on ReplyBoxDialog for short-video comments. showReply opens it through the
 * inherited open with the target post and reply. When the user sends, request builds the backend
 * call for the current sourceType, and posted passes the returned reply to the listener set with
 * setOnReplySuccessListener. setSourceType must be called before sending, because it picks the
 * endpoint.
 */
package com.qianfanyun.base.wedgit;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.Video_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import app.api.SideApi;
import app.api.VideoApi;
import app.network.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

/**
 * The reply box of a short video's comments. It replies through side/reply for a pai post
 * (source type 0) or video/reply for a video (source type 1), and hands the posted reply to the
 * success listener.
 */
public class VideoCommentView extends ReplyBoxDialog {

    private Function1<PaiReplyCallBackEntity, Unit> onReplySuccessListener;
    /**
     * 0, the default, sends through SideApi with sid, and 1 sends through VideoApi with vid; any
     * other value is treated like 0.
     */
    private int sourceType;

    public VideoCommentView() {
        super("评论");
    }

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
        open(manager, sideId, replyId, replyUsername, "video_comment");
        // input is null-checked, as it may not exist yet when the hint is set.
        if (input != null) {
            input.setHint(hint);
        }
    }

    @Override
    protected Call<BaseEntity<PaiReplyCallBackEntity>> request(String content) {
        if (sourceType == 1) {
            Video_Reply_Parmer_Entity request = new Video_Reply_Parmer_Entity();
            request.setVid(sideId);
            request.setReply_id(replyId);
            request.setContent(content);
            return ApiClient.getInstance().create(VideoApi.class).replyVideo(request);
        }
        Pai_Reply_Parmer_Entity request = new Pai_Reply_Parmer_Entity();
        request.setSid(sideId);
        // The pai request takes reply_id as a string, while the video request takes it as an int.
        request.setReply_id(String.valueOf(replyId));
        request.setContent(content);
        return ApiClient.getInstance().create(SideApi.class).replySide(request);
    }

    @Override
    protected void posted(PaiReplyCallBackEntity data) {
        // Without a listener, the posted reply is dropped silently.
        if (onReplySuccessListener != null) {
            onReplySuccessListener.invoke(data);
        }
    }
}
