/*
 * Adds the nearby-people module to a delegate-based info-flow page. For module type 141 it
 * converts the module data into an InfoFlowNearByPeople and appends an InfoFlowNearByPeopleAdapter
 * that carries the module's line setting. It also returns false from needCommonAdapter to the base
 * class.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_117.InfoFlowNearByPeopleAdapter;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class ChatNearByDelegateAdapter extends BaseQfDelegateAdapter {

    public ChatNearByDelegateAdapter(Context mContext, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(mContext, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapterList, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            // nearby people module
            case 141:
                // When the data cannot be turned into an InfoFlowNearByPeople and null comes back,
                // the module is skipped and no adapter is added.
                InfoFlowNearByPeople infoFlowNearByPeople = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowNearByPeople.class);
                if (infoFlowNearByPeople != null) {
                    moduleAdapterList.add(new InfoFlowNearByPeopleAdapter(mContext, infoFlowNearByPeople).withLine(moduleItemEntity.getLine()));
                }
                break;
            // Any other module type adds nothing here.
            default:
                break;
        }
    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }
}
