/*
 * A reply dialog for a pai post. Every show overload routes into showReplyTo, which keeps the type
 * and opens the box through ReplyBoxDialog.open with the target ids. When content is sent, request
 * builds the side/reply body from those ids, the type and the typed text. posted then hands the
 * server's reply entity to the listener set by setOnReplyListener.
 */
package com.qianfanyun.base.wedgit.pai;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.ReplyBoxDialog;

import app.api.SideApi;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * The reply box of a pai post. It replies to the post (show, showReply) or to one of its replies
 * (showReply with a reply id, showReplyTo), sends side/reply and tells the listener the posted
 * reply.
 */
public class PaiNewReplyView extends ReplyBoxDialog {

    public interface OnReplyListener {
        void onReplyPosted(PaiReplyCallBackEntity data);
    }

    /**
     * May be null, and posted then drops the result.
     */
    private OnReplyListener listener;
    private int type;

    public PaiNewReplyView() {
        super("回复");
    }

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
        // Stored before open so that request, which runs later when content is sent, reads the
        // type of this opening. show and the reply-to-a-reply showReply both reset it to 0.
        this.type = type;
        open(manager, sideId, replyId, replyName, "pai_new_reply");
    }

    @Override
    protected Call<BaseEntity<PaiReplyCallBackEntity>> request(String content) {
        Pai_Reply_Parmer_Entity request = new Pai_Reply_Parmer_Entity();
        request.setSid(sideId);
        // The server takes the reply id as text, so a reply to the post sends "0".
        request.setReply_id(String.valueOf(replyId));
        request.setContent(content);
        request.setType(type);
        return ApiClient.getInstance().create(SideApi.class).replySide(request);
    }

    @Override
    protected void posted(PaiReplyCallBackEntity data) {
        if (listener != null) {
            listener.onReplyPosted(data);
        }
    }
}
