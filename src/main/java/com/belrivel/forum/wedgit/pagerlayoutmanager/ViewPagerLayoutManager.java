/*
 * Makes a RecyclerView page one item at a time and reports page events to an OnViewPagerListener.
 * The PagerSnapHelper is created in the constructors but only attached in onAttachedToWindow,
 * together with a child attach listener that is removed again on detach. The scroll overrides
 * record the last scroll delta, and the detach callback uses its sign to tell which way a page
 * left. When scrolling goes idle, the snapped view's position is reported as the selected page.
 */
package com.belrivel.forum.wedgit.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.module.forum.widget.pager.OnViewPagerListener;
import app.util2.Logger;

/**
 * 长视频列表滑动辅助类
 */

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private static final String TAG = "ViewPagerLayoutManager";

    private PagerSnapHelper snapHelper;
    private OnViewPagerListener pageListener;

    /**
     * Last dx or dy passed to a scroll method; zero or positive counts as the forward direction in
     * the detach callback.
     */
    private int scrollDistance;

    private RecyclerView recyclerView;
    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation,false);
        initSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    /**
     * Asks the snap helper which child it would settle on and returns that item's adapter
     * position, or -1 when there is no snap view, e.g. nothing is laid out yet.
     */
    public int getSnapPosition(){
        View snapView = snapHelper.findSnapView(this);
        if (snapView != null){
            return getPosition(snapView);
        }
        return -1;
    }
    public void setPageListener(OnViewPagerListener pageListener){
        this.pageListener = pageListener;
    }
    /**
     * The snap helper and the child-attach listener are hooked up here because the RecyclerView is
     * only known once the manager is attached. The listener is removed again on detach.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    //子view和window绑定、解除绑定时的回调
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        // onInitComplete fires only when the attached child makes the child count exactly 1, that
        // is, when the first item enters an empty layout.
        @Override
        public void onChildViewAttachedToWindow(View view) {
            //当item第一个holder被attach时
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onInitComplete();
            }
        }

        // Reports the detaching item's position, with true when the last scroll delta was zero or
        // positive and false when it was negative.
        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (scrollDistance >= 0 ){
                if (pageListener != null) {
                    pageListener.onPageRelease(true, getPosition(view));
                }
            }else {
                if (pageListener != null) {
                    pageListener.onPageRelease(false, getPosition(view));
                }
            }
        }
    };

    /**
     * Only the idle state is handled. The selection is reported only when at most two children are
     * laid out. The flag is true for the last item: with 10 items snapped at position 9 it is 9 ==
     * 9.
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View snapView = snapHelper.findSnapView(this);
                if (snapView != null){
                    int p = getPosition(snapView);
                    Logger.printTagged("childCount","childCount--->" + getChildCount());
                    if (pageListener != null && getChildCount() <= 2){
                        pageListener.onPageSelected(p, p == getItemCount() - 1);
                    }
                }
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is stored before delegating so the detach callbacks fired during this scroll
        // already see its sign.
        scrollDistance = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDistance = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
