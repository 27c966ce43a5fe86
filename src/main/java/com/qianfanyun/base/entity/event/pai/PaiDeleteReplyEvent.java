/*
 * Two constructors set the context of a deleted reply: the short one only sideId, replyId and the
 * adapter, leaving parentId, position and type at 0, while the long one chains to it and then adds
 * the rest.
 */
package com.qianfanyun.base.entity.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.io.Serializable;

/** A reply of a pai post was deleted (EventPoster): the post, the reply, where it stood and the list it was in. */
public class PaiDeleteReplyEvent implements Serializable {
    private int sideId;
    private int replyId;
    private int parentId;
    private int position;
    private int type;
    /**
     * transient, so Java serialization skips the adapter and a deserialized event returns null
     * from getDeleteAdapter.
     */
    private transient DelegateAdapter.Adapter deleteAdapter;

    public PaiDeleteReplyEvent(int sideId, int replyId, DelegateAdapter.Adapter deleteAdapter) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.deleteAdapter = deleteAdapter;
    }

    public PaiDeleteReplyEvent(int sideId, int replyId, int parentId, int position, DelegateAdapter.Adapter deleteAdapter) {
        // Chained first so the shared fields are set in one place before the extra ones are added.
        this(sideId, replyId, deleteAdapter);
        this.parentId = parentId;
        this.position = position;
        this.type = 1; // a reply under a comment (the all-reply sheet): the comment counts skip it
    }

    public int getSideId() {
        return sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getType() {
        return type;
    }

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }
}
