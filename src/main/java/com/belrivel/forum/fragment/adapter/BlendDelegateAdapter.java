/*
 * Turns three extra module type codes into item adapters for a vlayout list, and updates like
 * counts in place on the dynamic-feed rows it built. The `position` field is read when each
 * `DongTaiItemAdapter` is created, so `setPosition` must be called before the items that should
 * carry it are added. `setData` replaces the whole list and redraws it once. `setFootState` picks
 * the footer for a later page from whether that page brought any feed items.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.quadalio.module.adapter.a_138.DongTaiItemAdapter;
import com.quadalio.module.adapter.a_139.CompanyRenZhengAdapter;
import com.quadalio.module.adapter.a_140.NoDataAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.DongtaiItemEntity;
import com.qianfanyun.base.entity.my.RenZhengItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class BlendDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Copied into each `DongTaiItemAdapter` when it is built, so changing it later affects only
     * adapters made afterwards.
     */
    private int position;

    public BlendDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, recycledViewPool, virtualLayoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> mFeedAdapters, final ModuleItemEntity itemEntity) {
        // Type codes other than these three add nothing here, so such an item gets no row from
        // this method.
        switch (itemEntity.getType()) {
            case 138:// 动态信息流
                // A null entity from `getInfoFlowEntity` skips the item, so no adapter is added
                // for it.
                DongtaiItemEntity dongtaiItemEntity = getInfoFlowEntity(itemEntity.getData(), DongtaiItemEntity.class);
                if (dongtaiItemEntity != null) {
                    // When the `style_id` integer resource is 3, the row is built without the
                    // item's line setting; for any other value `setLine` passes it on.
                    if (mContext.getResources().getInteger(R.integer.style_id) == 3) {
                        mFeedAdapters.add(new DongTaiItemAdapter(mContext, dongtaiItemEntity, position));
                    } else {
                        mFeedAdapters.add(new DongTaiItemAdapter(mContext, dongtaiItemEntity, position).setLine(itemEntity.getLine()));
                    }
                }
                break;
            case 139:// 公司认证
                RenZhengItemEntity renZhengItemEntity = getInfoFlowEntity(itemEntity.getData(), RenZhengItemEntity.class);
                if (renZhengItemEntity != null) {
                    mFeedAdapters.add(new CompanyRenZhengAdapter(mContext, renZhengItemEntity).setLine(itemEntity.getLine()));
                }
                break;
            case 140:// 空白占位
                NoDataEntity noDataEntity = getInfoFlowEntity(itemEntity.getData(), NoDataEntity.class);
                if (noDataEntity != null) {
                    mFeedAdapters.add(new NoDataAdapter(mContext, noDataEntity));
                }
                break;
        }
    }

    /**
     * Only adapters built after this call receive the new value.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 更新点赞状态
     *
     * @param tid tid
     * @param isLike 点赞状态
     */
    public void updateLikeState(int tid, boolean isLike) {
        // Collects every `DongTaiItemAdapter` in the list first, then searches them; only the
        // first row whose `tid` matches is updated, because the loop breaks after it.
        List<DongTaiItemAdapter> dataEntityList = new ArrayList<>();
        for (DelegateAdapter.Adapter adapter : getAdapters()) {
            if (adapter instanceof DongTaiItemAdapter) {
                DongTaiItemAdapter dongTaiItemAdapter = (DongTaiItemAdapter) adapter;
                dataEntityList.add(dongTaiItemAdapter);
            }
        }
        if (dataEntityList.size() > 0) {
            for (DongTaiItemAdapter dataEntity : dataEntityList) {
                DongtaiItemEntity dongtaiItemEntity = dataEntity.getItemEntity();
                if (dongtaiItemEntity.getInfo().getTid() == tid) {
                    dongtaiItemEntity.getInfo().setIs_like(isLike ? 1 : 0);
                    int num;
                    // A blank count counts as 0, and any other value must be a decimal integer or
                    // `Integer.valueOf` throws. For example, "5" becomes "6" on like; "0" on
                    // unlike gives -1, which is stored as "0".
                    if (StringUtils2.isEmpty(dongtaiItemEntity.getInfo().getLike_num())) {
                        num = 0;
                    } else {
                        num = Integer.valueOf(dongtaiItemEntity.getInfo().getLike_num());
                    }
                    if (isLike) {
                        num++;
                        dongtaiItemEntity.getInfo().setLike_num(String.valueOf(num));
                    } else {
                        num--;
                        String likeNum;
                        if (num < 0) {
                            likeNum = "0";
                        } else {
                            likeNum = String.valueOf(num);
                        }
                        dongtaiItemEntity.getInfo().setLike_num(likeNum);
                    }
                    // Only the matching row's adapter is refreshed, not the whole list.
                    dataEntity.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /** Replaces the modules with those of this answer (a first page or a refresh). */
    public void setData(ModuleDataEntity.DataEntity data) {
        // Old modules are cleared before the new ones are added, and the single notify after both
        // steps redraws the list once.
        cleanData();
        addData(data);
        notifyDataSetChanged();
    }

    /** A later page: more may follow while the page brought items, none after an empty one. */
    public void setFootState(BaseEntity<ModuleDataEntity.DataEntity> data) {
        // A null `data` body or a null feed counts the same as an empty feed, so the footer
        // becomes `FOOTER_NO_MORE`.
        List<ModuleItemEntity> feed = data.getData() == null ? null : data.getData().getFeed();
        setFooterState(feed == null || feed.isEmpty() ? FOOTER_NO_MORE : FOOTER_LOAD_MORE);
    }
}
