package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import app.database.user.UserManager;

/**
 * The list of pai posts (the nearby feed, the pai page): the common modules, and the likes,
 * replies and deletions that the bus reports applied to the post they name.
 */
public class PaiDelegateAdapter extends BaseQfDelegateAdapter {

    public PaiDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** The current user liked (or unliked) the post sideId: its flag and count follow. */
    public void updateLike(int sideId, boolean isLike) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter == null) {
            return;
        }
        InfoFlowPaiEntity pai = adapter.getPaiEntity();
        if ((pai.getIs_liked() == 1) != isLike) {
            pai.setIs_liked(isLike ? 1 : 0);
            pai.setLike_num(pai.getLike_num() + (isLike ? 1 : -1));
        }
        adapter.notifyDataSetChanged();
    }

    /** A reply to the post sideId was posted: it goes first and the count grows by one. */
    public void addReply(int sideId, PaiReplyEntity replyEntity) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter == null || replyEntity == null) {
            return;
        }
        InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
        reply.setId(replyEntity.getId());
        reply.setContent(replyEntity.getContent());
        if (replyEntity.getUser() != null) {
            reply.setNickname(replyEntity.getUser().getUsername());
            reply.setUser_id(replyEntity.getUser().getUid());
        } else {
            reply.setNickname(UserManager.getInstance().getUsername());
            reply.setUser_id(UserManager.getInstance().getUid());
        }
        if (replyEntity.getTo_user() != null) {
            reply.setReply_nickname(replyEntity.getTo_user().getUsername());
            reply.setReply_user_id(replyEntity.getTo_user().getUid());
        }
        adapter.getPaiEntity().getReplies().add(0, reply);
        adapter.getPaiEntity().setReply_num(adapter.getPaiEntity().getReply_num() + 1);
        adapter.notifyDataSetChanged();
    }

    /** The reply replyId of the post sideId was deleted. */
    public void deleteReply(int sideId, int replyId) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        if (adapter == null) {
            return;
        }
        List<InfoFlowPaiEntity.Reply> replies = adapter.getPaiEntity().getReplies();
        for (int i = 0; i < replies.size(); i++) {
            if (replies.get(i).getId() == replyId) {
                replies.remove(i);
                adapter.getPaiEntity().setReply_num(Math.max(0, adapter.getPaiEntity().getReply_num() - 1));
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The post id was deleted: its row leaves the list. */
    public void deletePai(int id) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, id);
        if (adapter != null) {
            getAdapters().remove(adapter);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
        }
    }
}
