/*
 * Builds the per-module adapters for a channel's child feed and reacts to callbacks from its post
 * cards. addExtraSingleData turns a module item of type 121 into an InfoFlowPaiAdapter, with this
 * object as its listener, and one of type 131 into an InfoFlowSearchAdapter. Any other type, or
 * data that cannot be read into the entity, adds nothing. Those listener callbacks then remove
 * entries and refresh the list.
 */
package com.belrivel.forum.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_121.InfoFlowPaiAdapter;
import com.quadalio.module.adapter.a_131.InfoFlowSearchAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.feed.FeedItemListener;

import java.util.List;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements FeedItemListener {
    /**
     * Handed to each InfoFlowPaiAdapter; stays null when the three-argument constructor is used.
     */
    private FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager) {
        super(context, viewPool, layoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> qfAdapters, ModuleItemEntity moduleItemEntity) {
        switch (moduleItemEntity.getType()) {
            case 121:
                InfoFlowPaiEntity infoFlowPaiEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowPaiEntity.class);
                if (infoFlowPaiEntity != null) {
                    qfAdapters.add(new InfoFlowPaiAdapter(getContext(), infoFlowPaiEntity, fragmentManager, this).withLine(moduleItemEntity.getLine()));
                }
                break;
            case 131:
                InfoFlowSearchEntity infoFlowSearchEntity = getInfoFlowEntity(moduleItemEntity.getData(), InfoFlowSearchEntity.class);
                if (infoFlowSearchEntity != null) {
                    qfAdapters.add(new InfoFlowSearchAdapter(mContext, infoFlowSearchEntity).withLine(moduleItemEntity.getLine()));
                }
                break;
            default:
        }

    }

    @Override
    public void onItemClick(int sideId) {
        // A click removes the matching pai adapter from the adapter list, hands the list back
        // through setQfAdapters and redraws every row.
        InfoFlowPaiAdapter infoFlowPaiAdapter = findPaiAdapterBySideId(this, sideId);
        getAdapters().remove(infoFlowPaiAdapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void onItemExposed(int sideId) {
        // An exposure deletes by side id through deleteWithUserId and then calls update, instead
        // of the remove-and-reset path used on click.
        deleteWithUserId(getAdapters(), sideId);
        update();
    }

    @Override
    public void onRefresh() {
        // Redraws all rows without changing the adapter list.
        notifyDataSetChanged();
    }
}
