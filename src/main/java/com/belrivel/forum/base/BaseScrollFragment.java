/*
 * Default page for a scrolling host: every hook is empty, and the host scrolls the page's whole
 * root view.
 */
package com.belrivel.forum.base;

import android.view.View;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.scroll2.ScrollableHelper;

/**
 * A page of a scrolling host (the user home): the host asks for the view that scrolls.
 */
public abstract class BaseScrollFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Subclasses whose scrolling happens in an inner list override this to return that list
     * instead.
     */
    public View getScrollableView() {
        return getRootView();
    }

    public void onSkinChanged(Module module) {
    }

    public void onRefresh() {
    }

    public void initListeners() {
    }

    /** A hook for the pages that act when they are paused. */
    public void onFragmentPause() {
    }
}
