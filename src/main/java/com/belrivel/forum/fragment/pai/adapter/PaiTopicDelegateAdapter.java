/*
 * Builds the module adapters for topic lists on top of the shared delegate adapter. For each
 * incoming item, addExtraSingleData picks an adapter by the item's type: a header, a ranked topic,
 * or a new or searched topic. Items of any other type, and topic items whose data fails to parse,
 * add nothing. displayType is set once in the constructor and passed on to every new or searched
 * topic adapter; callers can then change a topic's follow state or remove an adapter by its
 * position.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.topicrank.InfoFlowTopicRankAdapter;
import com.quadalio.module.adapter.topicheader.InfoFlowTopicHeardAdapter;
import com.quadalio.module.adapter.topicsearch.InfoFlowNewOrSearchTopicAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.runtime.AppConfig;

import java.util.List;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Stays 0 (STYLE_DEFAULT) when the three-argument constructor is used.
     */
    public int displayType = 0;
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_COMPACT = 1;
    public static final int STYLE_GRID = 2;

    /**
     * The adapter at this position must be a new or searched topic adapter, since the cast throws
     * a ClassCastException for any other module type.
     */
    public void setFollowState(int position, int isfollow) {
        List<QfModuleAdapter> adapters = getAdapters();
        InfoFlowNewOrSearchTopicAdapter infoflowtopicadapter = (InfoFlowNewOrSearchTopicAdapter) adapters.get(position);
        infoflowtopicadapter.getTopicEntity().setIs_follow(isfollow);
        infoflowtopicadapter.notifyDataSetChanged();
    }
    public void removeAdapter(int position) {
        removeQfAdapter(position);

    }
    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager manager) {
        super(context, viewPool, manager);
    }

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager manager, int displayType) {
        super(context, viewPool, manager);
        this.displayType = displayType;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters,
                                   ModuleItemEntity item) {
        switch (item.getType()) {
            // Type 1170 needs no data: the header is always added and always gets the item's line
            // setting.
            case 1170:
                InfoFlowTopicHeardAdapter heardAdapter = new InfoFlowTopicHeardAdapter(mContext);
                adapters.add(heardAdapter.withLine(item.getLine()));
                break;
            case 117:
                InfoFlowTopicEntity infoFlowTopicEntity = getInfoFlowEntity(item.getData(), InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity != null) {
                    // Ranked topics get the line setting only when sdkType is 1.
                    if (AppConfig.sdkType == 1) {
                        adapters.add(new InfoFlowTopicRankAdapter(mContext,
                                infoFlowTopicEntity).withLine(item.getLine()));
                    } else {
                        adapters.add(new InfoFlowTopicRankAdapter(mContext,
                                infoFlowTopicEntity));
                    }
                }
                break;
            case 118:
                InfoFlowTopicEntity infoFlowTopicEntity2 = getInfoFlowEntity(item.getData(), InfoFlowTopicEntity.class);
                if (infoFlowTopicEntity2 != null) {
                    // Here the rule is the reverse: new or searched topics get the line setting
                    // unless sdkType is 3.
                    if (AppConfig.sdkType == 3) {
                        adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext,
                                infoFlowTopicEntity2, displayType));
                    } else {
                        adapters.add(new InfoFlowNewOrSearchTopicAdapter(mContext,
                                infoFlowTopicEntity2, displayType).withLine(item.getLine()));
                    }
                }
                break;
        }
    }
}
