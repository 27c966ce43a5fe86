/*
 * Builds the vlayout module list for paged pay-list data. Each addData appends modules to the
 * inherited mAdapters, hands the whole list back through setQfAdapters and redraws. The header
 * module is added only while the list is still empty.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The list of a user's paid works (PersonArticleActivity): the author's header once, then one
 * item module per post of each page that is added.
 */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool,
                                VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * Left empty: modules enter only through addData, never through the base class's single-item
     * path.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** Appends a page: the header comes with the first page, the posts with every page. */
    public void addData(PayListEntity.DataEntity data) {
        // If the first page brings posts but no ext, mAdapters is no longer empty afterwards, so
        // no later page can add the header.
        if (mAdapters.isEmpty() && data.getExt() != null) {
            mAdapters.add(new PersonArticleHeaderAdapter(mContext, data.getExt()));
        }
        if (data.getFeed() != null) {
            for (InfoFlowListEntity post : data.getFeed()) {
                mAdapters.add(new PersonArticleItemAdapter(mContext, post));
            }
        }
        // The whole accumulated list is passed again on each page, not just the new modules.
        setQfAdapters(mAdapters);
        notifyDataSetChanged();
    }
}
