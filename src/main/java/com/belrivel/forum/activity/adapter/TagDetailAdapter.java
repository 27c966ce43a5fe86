/*
 * Gives the tag detail screen a delegate adapter built on BaseQfDelegateAdapter, passing it the
 * context, a shared view pool and the VirtualLayoutManager. It adds no extra single-item adapters.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class TagDetailAdapter extends BaseQfDelegateAdapter {

    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool,
                            VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }


    /**
     * Empty, so items routed here add nothing to mAdapters.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> mAdapters, ModuleItemEntity item) {

    }

}
