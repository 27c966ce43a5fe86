/*
 * Abstract base fragment that is itself a list scroll listener and stores another
 * ListScrollListener passed in through setScrollTabHolder.
 */
package com.belrivel.forum.scroll;

import com.qianfanyun.base.BaseFragment;

import app.listener2.ListScrollListener;

public abstract class ScrollTabHolderFragment extends BaseFragment implements ListScrollListener {

    public ListScrollListener scrollTabHolder;

    public void setScrollTabHolder(ListScrollListener scrollTabHolder) {
        this.scrollTabHolder = scrollTabHolder;
    }

}
