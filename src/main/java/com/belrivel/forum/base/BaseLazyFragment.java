/*
 * Adds to BaseFragment's visibility hooks a switch for loading at once and a counter for first
 * showing. After the views are made, initViews runs, and with lazy loading off onLazyLoad then
 * runs at once instead of waiting for the page to be shown. onVisible calls onReVisible on every
 * showing after the first. refresh() leads to refreshData(), the one method a subclass fills in to
 * load.
 */
package com.belrivel.forum.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.BaseFragment;

/**
 * A fragment that loads its data when first shown (the lazy hooks of BaseFragment). setLazyLoad(false)
 * loads at once; initViews() runs after the views are made.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean lazyLoadEnabled = true;
    private boolean showTitleBar = true;

    public void setLazyLoad(boolean lazy) {
        lazyLoadEnabled = lazy;
    }

    public boolean isLazyLoad() {
        return lazyLoadEnabled;
    }

    public void setShowTitleBar(boolean show) {
        showTitleBar = show;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // initViews has already run, so a load started here finds its views ready.
        if (!lazyLoadEnabled) {
            onLazyLoad();
        }
    }

    public void initViews() {
    }

    /** Reloads the data (pull to refresh, a tab tapped again). */
    public void refresh() {
        refreshData();
    }

    public void refreshData() {
    }

    /** A hook for the pages that reload when asked to refresh. */
    public void onRefresh() {
    }

    private boolean shownBefore;

    @Override
    public void onVisible() {
        // The first onVisible only sets the flag; each later call runs onReVisible.
        if (shownBefore) {
            onReVisible();
        }
        shownBefore = true;
    }

    /** Shown again, after the first time. */
    public void onReVisible() {
    }
}
