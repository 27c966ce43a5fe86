/*
 * Gives each row a layout chosen by its item's type: getItemViewType reads the type by reflection,
 * and getLayoutId maps that type to the layout registered with addItemType before BaseQuickAdapter
 * inflates the row.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import android.util.SparseIntArray;

import java.util.List;

/**
 * A list adapter whose rows have several layouts: each item tells its type through its
 * getItemType() (a number, or a number in a string), and each type is given its layout with
 * {@link #addItemType}.
 */
public abstract class BaseMultiItemQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        T item = mData.get(position - getHeaderLayoutCount());
        try {
            // getMethod finds only public methods; a null or non-numeric result such as "a" fails
            // to parse and becomes the IllegalStateException, while "3" gives 3.
            Object type = item.getClass().getMethod("getItemType").invoke(item);
            if (type instanceof Number) {
                return ((Number) type).intValue();
            }
            return Integer.parseInt(String.valueOf(type));
        } catch (Exception e) {
            throw new IllegalStateException("no item type in " + item, e);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never registered reads as 0 here, so every type an item returns needs an
        // addItemType call first.
        return layouts.get(viewType);
    }
}
