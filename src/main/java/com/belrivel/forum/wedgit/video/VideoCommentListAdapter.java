/*
 * Builds a comment list's delegate adapters from module items. Type 123 becomes a
 * VideoCommentAdapter, skipped when its id is already present; type 500 becomes a top ad adapter
 * and 502 an in-stream ad adapter. addReply inserts a new comment at the top, and removeComment
 * drops one by id and returns its reply count. Both mutators push the list through setQfAdapters
 * and then call notifyDataSetChanged. The ad adapters receive this adapter and originAdapters, so
 * they keep references back to the list they sit in.
 */
package com.belrivel.forum.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_500.PaiCommentTopAdAdapter;
import com.quadalio.module.adapter.a_502.PaiCommentAdAdapter;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyResultEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * 评论列表adapter
 */
public class VideoCommentListAdapter extends BaseQfDelegateAdapter {
    /**
     * Passed into every VideoCommentAdapter created here, together with fragmentManager and a
     * fixed 0.
     */
    private int commentType;
    private FragmentManager fragmentManager;

    public VideoCommentListAdapter(Context context, int commentType, FragmentManager fragmentManager, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        this.commentType = commentType;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> originAdapters, ModuleItemEntity entity) {
        switch (entity.getType()) {
            case 123:
                // 评论
                boolean hasAdd = false;
                PaiReplyEntity commentEntity = getInfoFlowEntity(entity.getData(), PaiReplyEntity.class);
                // Only comment adapters are scanned, so ads never block a comment; a matching id
                // means the comment is already listed and is skipped.
                List<VideoCommentAdapter> all = findAdaptersByType(VideoCommentAdapter.class);

                for (VideoCommentAdapter paiCommentAdapter : all) {
                    PaiReplyEntity itemData = paiCommentAdapter.getItemData();
                    if (commentEntity != null && itemData.getId() == commentEntity.getId()) {
                        hasAdd = true;
                        break;
                    }
                }
                if (commentEntity != null && !hasAdd) {
                    // Lets the shared pool keep up to 10 recycled views of view type 1019.
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    getAdapters().add(new VideoCommentAdapter(getContext(), fragmentManager, commentEntity, commentType, 0).setLine(entity.getLine()));
                }
                break;
            case 500:
                // TOP头部广告
                QfAdEntity topAd = getInfoFlowEntity(entity.getData(), QfAdEntity.class);
                if (topAd != null) {
                    // The ad adapter gets this adapter and the original list, giving it access to
                    // the list that holds it.
                    PaiCommentTopAdAdapter topAdAdapter = new PaiCommentTopAdAdapter(getContext(), topAd, this, originAdapters);
                    getAdapters().add(topAdAdapter.setLine(entity.getLine()));
                }
                break;
            case 502:
                // 流广告
                QfAdEntity qfAdEntity = getInfoFlowEntity(entity.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    PaiCommentAdAdapter adAdapter = new PaiCommentAdAdapter(getContext(), qfAdEntity, this, originAdapters);
                    getAdapters().add(adAdapter.setLine(entity.getLine()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inserts at index 0, so the new comment lands before every existing adapter, a top ad
     * included. When the result carries no data, the list is only pushed again and refreshed.
     */
    public void addReply(PaiReplyResultEntity paiReplyResultEntity) {
        PaiReplyEntity replyEntity = paiReplyResultEntity.getData();
        if (replyEntity != null) {
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            getAdapters().add(0, new VideoCommentAdapter(getContext(), fragmentManager, replyEntity, commentType, 0).setLine(paiReplyResultEntity.getLine()));
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Returns the removed comment's reply_num parsed as an int, for example "3" gives 3, or 0 when
     * no comment matches commentId. The count is read before the adapter is removed.
     */
    public int removeComment(int commentId) {
        List<VideoCommentAdapter> all = findAdaptersByType(VideoCommentAdapter.class);
        VideoCommentAdapter result = null;
        int childCount = 0;
        for (VideoCommentAdapter paiCommentAdapter : all) {
            PaiReplyEntity itemData = paiCommentAdapter.getItemData();
            if (itemData.getId() == commentId) {
                result = paiCommentAdapter;
                break;
            }
        }
        if (result != null) {
            childCount = Integer.parseInt(result.getItemData().getReply_num());
            getAdapters().remove(result);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();

            // Ad adapters count toward the size, so footer state 1108 is set only when no adapter
            // of any kind remains.
            if (getAdapters().size() == 0) {
                setFooterState(1108);
            }
        }
        return childCount;
    }
}
