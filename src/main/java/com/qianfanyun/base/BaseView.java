/*
 * Gives list adapters one holder base type and carries the listener interface used when an ad's
 * close mark is tapped.
 */
package com.qianfanyun.base;

import android.view.View;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

/**
 * The app's list item holder: a BaseViewHolder that list adapters and their holders extend.
 */
public class BaseView extends BaseViewHolder {

    public BaseView(View view) {
        super(view);
    }

    /**
     * Told when the close mark of an ad in a list or pager is tapped.
     */
    public interface OnAdClickListener {
        void onAdClick(View view);
    }
}
