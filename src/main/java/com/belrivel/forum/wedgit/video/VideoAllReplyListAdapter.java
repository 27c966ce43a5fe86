/*
 * Keeps one VideoAllReplyAdapter per reply inside the delegate adapter list. addExtraSingleData
 * turns incoming module items of type 123 into reply adapters and skips any whose id is already
 * present. addReply puts a new reply at the top, and removeReply drops one by id. Both public
 * mutators push the changed list back through setQfAdapters and then call notifyDataSetChanged.
 */
package com.belrivel.forum.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyResultEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * 所有评论Adapter
 */
public class VideoAllReplyListAdapter extends BaseQfDelegateAdapter {
    /**
     * Passed unchanged, along with replyFrom, into every VideoAllReplyAdapter created here.
     */
    private int replyType;
    private int replyFrom;
    private FragmentManager fragmentManager;

    public VideoAllReplyListAdapter(Context context, int replyType,
                                    FragmentManager fragmentManager,
                                    RecyclerView.RecycledViewPool pool,
                                    VirtualLayoutManager layoutManager, int replyFrom) {
        super(context, pool,layoutManager);

        this.replyType = replyType;
        this.replyFrom = replyFrom;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Called per module item; only type 123 is handled, and every other type falls through without
     * adding anything.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> originAdapters, ModuleItemEntity entity) {
        switch (entity.getType()) {
            case 123:
                // 回复评论
                boolean hasAdd = false;
                PaiReplyEntity replyEntity = getInfoFlowEntity(entity.getData(), PaiReplyEntity.class);
                // Duplicate check: if an existing reply adapter's item has the same id, the new
                // one is not added, so a reply id appears at most once through this path.
                List<VideoAllReplyAdapter> all = findAdaptersByType(VideoAllReplyAdapter.class);

                for (VideoAllReplyAdapter paiReplyListAdapter : all) {
                    PaiReplyEntity itemData = paiReplyListAdapter.getItemData();
                    if (replyEntity != null && itemData.getId() == replyEntity.getId()) {
                        hasAdd = true;
                        break;
                    }
                }
                if (replyEntity != null && !hasAdd) {
                    // Lets the shared pool keep up to 10 recycled views of view type 1019 before
                    // the reply adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    // Appended at the end in arrival order, carrying the module item's line value.
                    getAdapters().add(new VideoAllReplyAdapter(getContext(), replyEntity, replyType, replyFrom).setLine(entity.getLine()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inserts at index 0 so the new reply shows first. When the result carries no data, the list
     * is only pushed again and refreshed.
     */
    public void addReply(PaiReplyResultEntity paiReplyResultEntity) {
        PaiReplyEntity replyEntity = paiReplyResultEntity.getData();
        if (replyEntity != null) {
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            getAdapters().add(0,new VideoAllReplyAdapter(getContext(), replyEntity, replyType, replyFrom).setLine(paiReplyResultEntity.getLine()));
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Removes the first reply adapter whose item id equals replyId. An unknown id changes nothing
     * and triggers no refresh.
     */
    public void removeReply(int replyId) {
        List<VideoAllReplyAdapter> all = findAdaptersByType(VideoAllReplyAdapter.class);
        VideoAllReplyAdapter result = null;

        for (VideoAllReplyAdapter paiReplyListAdapter : all) {
            PaiReplyEntity itemData = paiReplyListAdapter.getItemData();
            if (itemData.getId() == replyId) {
                result = paiReplyListAdapter;
                break;
            }
        }
        if (result != null) {
            getAdapters().remove(result);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            // Footer state 1108 is set only when the removal left the adapter list empty.
            if (getAdapters().size() == 0) {
                setFooterState(1108);
            }
        }
    }
}
