/*
 * Serves the general info-flow lists with the base adapter's module types, and setData replaces
 * them wholesale on each answer. Its one addition is a search module that insertSearchRecommend
 * places right after a tapped module in mAdapters. That method is guarded so a second tap on the
 * same module does not stack another one.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.quadalio.module.adapter.a_131.InfoFlowSearchAdapter;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The general info-flow list (home, discovery, collections, the user's forum posts): it shows the
 * module types common to every page and adds none of its own.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** Replaces the modules with those of this answer (a first page or a refresh). */
    public void setData(ModuleDataEntity.DataEntity data) {
        cleanData();
        addData(data);
        notifyDataSetChanged();
    }

    /** The height of the list that shows these modules, px, once it is laid out. */
    private int recyclerHeight;

    public void setRecyclerHeight(int recyclerHeight) {
        this.recyclerHeight = recyclerHeight;
    }

    /** The list positions of the modules that show a parallax picture: none of the modules this list builds does. */
    public int[] getParallaxPositions() {
        return new int[0];
    }

    /** Puts the search module under the module whose item (title, position) was tapped, once. */
    public void insertSearchRecommend(String title, int position, QfModuleAdapter clicked) {
        // indexOf compares by equals over mAdapters. A clicked module that is not in that list
        // gives -1, and nothing is inserted.
        int index = mAdapters.indexOf(clicked);
        // Only the next slot is checked. With the clicked module at index 3, a search adapter
        // already at 4 stops the insert, but one further down does not.
        if (index < 0 || (index + 1 < mAdapters.size() && mAdapters.get(index + 1) instanceof InfoFlowSearchAdapter)) {
            return;
        }
        // The search module goes in right after the clicked one, so every later module moves down
        // one place before update() is called on the changed list.
        mAdapters.add(index + 1, new InfoFlowSearchAdapter(mContext, new InfoFlowSearchEntity()));
        update();
    }
}
