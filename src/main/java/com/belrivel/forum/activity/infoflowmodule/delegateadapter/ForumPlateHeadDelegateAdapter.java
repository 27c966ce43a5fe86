/*
 * Holds the head modules of a forum plate, column or special topic page on the base delegate
 * adapter. Each setData overload calls cleanData before addData, so a new answer replaces the head
 * instead of following it.
 */
package com.belrivel.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The head of a forum plate, column or special topic page: the module types common to every page.
 */
public class ForumPlateHeadDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * Adds no module type of its own, so every item is handled only by the base adapter.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }

    /** Replaces the modules with those of this answer. */
    public void setData(ModuleDataEntity.DataEntity data) {
        cleanData();
        addData(data);
        notifyDataSetChanged();
    }

    /** Replaces the modules with these items (a board's head). */
    public void setData(List<ModuleItemEntity> items) {
        // Unlike the overload above, this one never calls notifyDataSetChanged, so the rows change
        // on screen only when the list is next notified.
        cleanData();
        addData(items);
    }
}
