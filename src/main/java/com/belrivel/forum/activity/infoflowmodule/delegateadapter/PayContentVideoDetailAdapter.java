/*
 * Builds the module list for a paid video's detail page. Modules of type 999999 become title
 * adapters and modules of type 123 become comment adapters. Afterwards the activity can insert,
 * remove and scroll to comments. The title adapter whose title is "全部评论" anchors the comments:
 * addReply inserts a new comment just after it, or appends the title and the comment when no such
 * title exists, and both scroll methods look it up. Each edit of the adapter list is followed by
 * setQfAdapters and notifyDataSetChanged so the list on screen matches the adapters.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.InfoFlowTitleAdapter;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.belrivel.forum.fragment.video.PayContentVideoDetailActivity;
import com.belrivel.forum.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyResultEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.util2.AppContext;

import java.util.ArrayList;
import java.util.List;

public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {
    /**
     * Every comment adapter receives Integer.valueOf(videoId), so a non-numeric id throws
     * NumberFormatException when a comment module or reply is added.
     */
    public String videoId;
    public PayContentVideoDetailActivity activity;


    public PayContentVideoDetailAdapter(PayContentVideoDetailActivity context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.videoId=videoId ;
        this.activity = context;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity moduleItemEntity) {
        // Types not matched here add no adapter in this method.
        switch (moduleItemEntity.getType()) {
            case 999999:
                // The data is cast directly rather than converted with getInfoFlowEntity, so it
                // must already be an InfoFlowTitleModelEntity or a ClassCastException is thrown.
                InfoFlowTitleModelEntity infoFlowTitleModelEntity = (InfoFlowTitleModelEntity) moduleItemEntity.getData();
                if (infoFlowTitleModelEntity!=null){
                    adapterList.add(new InfoFlowTitleAdapter(mContext,infoFlowTitleModelEntity).withLine(moduleItemEntity.getLine()));
                }
                break;

            case 123:
                PaiReplyEntity paiReplyEntity = getInfoFlowEntity(moduleItemEntity.getData(), PaiReplyEntity.class);
                List<VideoCommentAdapter> videoCommentAdapterList = findAdaptersByType(VideoCommentAdapter.class);
                for (VideoCommentAdapter videoCommentAdapter : videoCommentAdapterList) {
                }
                if (paiReplyEntity != null) {
                    // Raises the shared pool's cache for view type 1019 to 10 views before the
                    // comment adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    // The fragment manager comes from AppContext's current activity, which must be
                    // an AppCompatActivity for the cast to succeed.
                    adapterList.add(new VideoCommentAdapter(getContext(), ((AppCompatActivity) AppContext.getCurrentActivity()).getSupportFragmentManager(), paiReplyEntity, Integer.valueOf(videoId), 1).withLine(moduleItemEntity.getLine()));
                }
                break;
        }
    }

    @Override
    public boolean needCommonAdapter() {
        return true;
    }

    public void onContentCleared() {
    }


    /**
     * Takes the server's result for a newly posted reply and shows it as a comment, scrolling to
     * it.
     */
    public void addReply(PaiReplyResultEntity bean) {
        PaiReplyEntity paiReplyEntity = bean.getData();
        // A fresh reply starts with no sub-replies and zero reply and like counts, whatever the
        // server returned.
        paiReplyEntity.setItems(new ArrayList<>());
        paiReplyEntity.setReply_num(String.valueOf(0));
        paiReplyEntity.setLiked_num(String.valueOf(0));
        if (paiReplyEntity != null) {

            int pos = 0;
            boolean hasFind = false;
            List<InfoFlowTitleAdapter> infoFlowTitleAdapterList = findAdaptersByType(InfoFlowTitleAdapter.class);
            for (InfoFlowTitleAdapter infoFlowTitleAdapter : infoFlowTitleAdapterList) {
                // When several titles match, the loop keeps going, so the last match decides pos.
                if ((infoFlowTitleAdapter).getEntity().getTitle().equals("全部评论")) {
                    pos = getAdapters().indexOf(infoFlowTitleAdapter);
                    hasFind = true;
                }
            }

            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            if (hasFind) {///有评论就添加在第一条
                // The comment goes directly below the title, above older comments: with the title
                // at index 3, the new adapter is inserted at index 4.
                pos = pos + 1;
                getAdapters().add(pos, new VideoCommentAdapter(getContext(), ((AppCompatActivity) AppContext.getCurrentActivity()).getSupportFragmentManager(), paiReplyEntity, Integer.valueOf(videoId), 1).withLine(bean.getLine()));
            } else {///没有评论就先加个全部评论title
                // Only the line value (0) of this synthetic module is used, for the new title
                // adapter; the module itself is not added anywhere.
                ModuleItemEntity moduleItemEntity = new ModuleItemEntity();
                moduleItemEntity.setLine(0);
                moduleItemEntity.setType(999999);
                InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                infoFlowTitleModelEntity.title = "全部评论";
                moduleItemEntity.setData(infoFlowTitleModelEntity);
                getAdapters().add(new InfoFlowTitleAdapter(mContext, infoFlowTitleModelEntity).withLine(moduleItemEntity.getLine()));
                getAdapters().add(new VideoCommentAdapter(getContext(), ((AppCompatActivity) AppContext.getCurrentActivity()).getSupportFragmentManager(), paiReplyEntity, Integer.valueOf(videoId), 1).withLine(bean.getLine()));
                // In this branch the comment is the last adapter, so pos is its index.
                pos = getAdapters().size() - 1;
            }
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            // A position of 0 leaves the list where it is.
            if (pos > 0)
                mLayoutManager.scrollToPositionWithOffset(pos, 0);
        }


    }

    /**
     * Uses the same lookup as addReply: the last matching title wins, and a title at index 0
     * causes no scroll.
     */
    public void scrollToCommentTitle() {
        //"全部评论"
        int pos = 0;
        boolean hasFind = false;
        List<InfoFlowTitleAdapter> infoFlowTitleAdapterList = findAdaptersByType(InfoFlowTitleAdapter.class);
        for (InfoFlowTitleAdapter infoFlowTitleAdapter : infoFlowTitleAdapterList) {
            if ((infoFlowTitleAdapter).getEntity().getTitle().equals("全部评论")) {
                pos = getAdapters().indexOf(infoFlowTitleAdapter);
                hasFind = true;
            }
        }
        if (hasFind) {
            if (pos > 0)
                mLayoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }

    /**
     * Removes the first comment adapter whose reply id matches and returns that reply's reply_num
     * as an int, or 0 when no comment matches.
     */
    public int removeReply(int reply_id) {
        int commentCount = 0;
        List<VideoCommentAdapter> commentAdapterList = findAdaptersByType(VideoCommentAdapter.class);
        VideoCommentAdapter delComment = null;
        for (VideoCommentAdapter commentAdapter : commentAdapterList) {
            if (commentAdapter.getReplyEntity().getId() == reply_id) {
                delComment = commentAdapter;
                break;
            }
        }
        if (delComment != null) {
            // Integer.parseInt throws NumberFormatException if reply_num is not a decimal number.
            commentCount = Integer.parseInt(delComment.getReplyEntity().getReply_num());
            getAdapters().remove(delComment);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            // Once the last adapter has been removed, the footer is put into state 1108.
            if (getAdapters().size() == 0) {
                setFooterState(1108);
            }
        }
        return commentCount;
    }

    /**
     * Scrolls the list to the "全部评论" title, where the comments start; without one nothing
     * moves.
     */
    public void scrollToComment() {
        // Unlike scrollToCommentTitle, this takes the first match, reads the title field directly,
        // and also scrolls when the title is at index 0.
        for (InfoFlowTitleAdapter titleAdapter : findAdaptersByType(InfoFlowTitleAdapter.class)) {
            if ("全部评论".equals(titleAdapter.getEntity().title)) {
                mLayoutManager.scrollToPositionWithOffset(getAdapters().indexOf(titleAdapter), 0);
                return;
            }
        }
    }
}
