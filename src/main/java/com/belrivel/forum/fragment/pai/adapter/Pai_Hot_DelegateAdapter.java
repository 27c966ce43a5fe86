/*
 * Keeps one flat list of hot entries and shows all of it through a single InfoFlowPaiHotAdapter3
 * that holds that same list. refreshData parses each incoming item into an entry, either replacing
 * or extending the list, and then rebuilds the adapter list. updateLike and setLikedState change
 * entries in that list and redraw everything, so the hot adapter sees the change through the
 * shared list.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.paihot.InfoFlowPaiHotAdapter3;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {
    public List<InfoFlowPaiEntity> entities = new ArrayList<>();

    public Pai_Hot_DelegateAdapter(Context context,
                                   RecyclerView.RecycledViewPool rvpool,
                                   VirtualLayoutManager mVirtualLayoutManager) {
        super(context, rvpool, mVirtualLayoutManager);
    }


    @Override
    public boolean needCommonAdapter() {
        // Returning false tells the base class not to add its common adapter; refreshData supplies
        // the only module adapter itself.
        return false;
    }

    /**
     * A refreshType of 1 replaces the list; any other value appends to it. Null data leaves the
     * footer state unchanged, while an empty list sets it to 1105.
     */
    public void refreshData(List<ModuleItemEntity> data, int refreshType) {
        if (refreshType == 1) {
            getAdapters().clear();
            entities.clear();
        }
        if (data != null) {
            if (data.size() > 0) {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
            for (ModuleItemEntity moduleItemEntity : data) {
                InfoFlowPaiEntity infoFlowPaiEntity = getInfoFlowEntity(moduleItemEntity.getData(),
                        InfoFlowPaiEntity.class);
                // A null result from parsing is not added to the list.
                if (infoFlowPaiEntity != null) {
                    entities.add(infoFlowPaiEntity);
                }
            }
        }

        // The adapter list is rebuilt on every call, whatever the refresh type, so there is always
        // exactly one hot adapter, and it wraps the whole accumulated list.
        getAdapters().clear();
            InfoFlowPaiHotAdapter3 infoFlowPaiHobbyAdapter = new InfoFlowPaiHotAdapter3(mContext, entities);
            getAdapters().add(infoFlowPaiHobbyAdapter);
        setFootViewBackGround(R.color.color_f2f2f2);
        setQfAdapters(this.getAdapters());
        notifyDataSetChanged();
    }

    /**
     * A linear search that returns the first entry with a matching id, or -1 when none matches.
     */
    private int indexOfId(int id) {
        for (int i = 0; i < entities.size(); i++) {
            if (id == entities.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * For an entry with like_num 5, a like sets is_liked to 1 and like_num to 6, and an unlike
     * sets 0 and 4. An unknown id changes nothing and does not redraw.
     */
    public void updateLike(int id, boolean isLike) {
        int i = indexOfId(id);
        if (i < 0) {
            return;
        }
        // The count goes through its text form, so a value that is not an integer throws a
        // NumberFormatException.
        int likeCount = Integer.parseInt(entities.get(i).getLike_num() + "");
        if (isLike) {
            entities.get(i).setIs_liked(1);
            likeCount++;
        } else {
            entities.get(i).setIs_liked(0);
            likeCount--;
        }
        entities.get(i).setLike_num(likeCount);

        notifyDataSetChanged();
    }
    /**
     * Indexes the list directly, so the position must be within the list, or an
     * IndexOutOfBoundsException is thrown.
     */
    public void setLikedState(int position, int liked) {
        entities.get(position).setIs_liked(liked);
        notifyDataSetChanged();

    }


    /**
     * Left empty because refreshData builds the adapters itself instead of going through the
     * per-item hook.
     */
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
    }
}
