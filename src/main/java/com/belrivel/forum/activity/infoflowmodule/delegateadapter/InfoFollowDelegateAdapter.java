/*
 * Builds the follow feed. Each item of type 120 whose data parses into an InfoFollowEntity becomes
 * an InfoFlowFollowAdapter that has this adapter as its FeedItemListener. When the feed is empty,
 * replaceRecommendPeople swaps every module for a single recommended-people block, which is kept
 * and reused. The listener callbacks either redraw the whole list or drop the posts of one user.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.belrivel.forum.followinfoflow.InfoFlowFollowRecommendAdapter;
import com.qianfanyun.base.entity.PersonEntity;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.feed.FeedItemListener;

/**
 * The follow feed: one module per post of a followed user (type 120) and, when the feed has
 * nothing, the block of people recommended to follow (9002) in its place.
 */
public class InfoFollowDelegateAdapter extends BaseQfDelegateAdapter implements FeedItemListener {
    /**
     * Handed to every follow module this adapter builds.
     */
    private final FragmentManager fragmentManager;
    private InfoFlowFollowRecommendAdapter recommendAdapter;

    public InfoFollowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, recycledViewPool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // Other types get nothing here. A type 120 item whose data does not parse into an
        // InfoFollowEntity is skipped rather than shown empty.
        if (item.getType() == 120) {
            InfoFollowEntity entity = getInfoFlowEntity(item.getData(), InfoFollowEntity.class);
            if (entity != null) {
                // Passing this as the FeedItemListener lets the module call back into onRefresh,
                // onItemClick and onItemExposed below.
                adapters.add(new InfoFlowFollowAdapter(mContext, entity, fragmentManager, getRecycledViewPool(), this).withLine(item.getLine()));
            }
        }
    }

    /** Replaces the modules with those of this answer (a first page or a refresh). */
    public void setData(ModuleDataEntity.DataEntity data) {
        cleanData();
        addData(data);
        notifyDataSetChanged();
    }

    /** Shows these recommended people in place of the feed. */
    public void replaceRecommendPeople(ArrayList<PersonEntity> people) {
        // Built once and reused, so getRecommendAdapter returns the same block across calls. It
        // starts with an empty list and is filled by the last call of this method.
        if (recommendAdapter == null) {
            recommendAdapter = new InfoFlowFollowRecommendAdapter(mContext, new ArrayList<PersonEntity>());
        }
        // Every feed module is dropped first, so the block becomes the only module. setQfAdapters
        // then gets the same mAdapters list back.
        mAdapters.clear();
        mAdapters.add(recommendAdapter);
        setQfAdapters(mAdapters);
        recommendAdapter.replaceRecommendPeople(people);
    }

    /** The recommended people's block, once replaceRecommendPeople has shown it. */
    public InfoFlowFollowRecommendAdapter getRecommendAdapter() {
        return recommendAdapter;
    }

    @Override
    public void onRefresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
    }

    /** The user stopped following userId (PaiItemDialog): that user's posts leave the feed. */
    @Override
    public void onItemExposed(int userId) {
        // An iterator is used because removing from mAdapters inside a for-each loop would throw
        // ConcurrentModificationException. Every post by userId is removed, not only the first: a
        // user with three posts in the feed loses all three. Posts whose user is null stay.
        Iterator<QfModuleAdapter> iterator = mAdapters.iterator();
        while (iterator.hasNext()) {
            Object entity = iterator.next().getEntity();
            if (entity instanceof InfoFollowEntity && ((InfoFollowEntity) entity).getUser() != null
                    && ((InfoFollowEntity) entity).getUser().getUser_id() == userId) {
                iterator.remove();
            }
        }
        // Runs once after all the removals, even when no post matched.
        update();
    }
}
