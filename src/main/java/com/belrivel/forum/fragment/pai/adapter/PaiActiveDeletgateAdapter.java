/*
 * Adds one extra module type to the delegate-adapter base class. Each module item whose data
 * parses to a PaiActiveEntity becomes one PaiActivieAdapter carrying that item's line value.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.pai.PaiActivieAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.PaiActiveEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {

    public PaiActiveDeletgateAdapter(Context mContext, RecyclerView.RecycledViewPool mPool, VirtualLayoutManager mLayoutManager) {
        super(mContext, mPool, mLayoutManager);
    }


    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        PaiActiveEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(data.getData(), PaiActiveEntity.class);
        // Items whose data does not parse are skipped and add no adapter.
        if (null != entity) {
            adapters.add(new PaiActivieAdapter(mContext, entity).setLine(data.getLine()));
        }
    }

    @Override
    public boolean needCommonAdapter() {
        // Returning false tells the base class that no common adapter should be added.
        return false;
    }
}
