/*
 * Fixes the holder type of the qfui BaseQuickAdapter to its BaseViewHolder, so subclasses name
 * only the item type. Both constructors pass the layout and the optional data straight up.
 */
package com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

/** The one-layout list adapter with the plain row holder. */
public abstract class BaseQuickAdapter<T> extends com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<T, BaseViewHolder> {

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }
}
