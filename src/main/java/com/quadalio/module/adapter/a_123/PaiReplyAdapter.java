package com.quadalio.module.adapter.a_123;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.belrivel.forum.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/**
 * Info-flow module 123 on a pai post's detail page: one reply with its own replies. The row is the
 * comment row that the pai comment lists show (comeFrom 0, the pai post's list).
 */
public class PaiReplyAdapter extends VideoCommentAdapter {

    public PaiReplyAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity replyEntity, int sideId) {
        super(context, fragmentManager, replyEntity, sideId, 0);
    }
}
