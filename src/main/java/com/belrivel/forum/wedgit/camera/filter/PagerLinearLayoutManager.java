/*
 * Extends LinearLayoutManager so the list snaps one item at a time with a PagerSnapHelper and
 * reports page events to a PageListener. The snap helper is created in the constructors but
 * attached only in onAttachedToWindow, and only to the first RecyclerView seen. That same call
 * registers a child listener that signals readiness when the first child appears and reports each
 * detached position. When scrolling stops, the snapped item's position is reported with a
 * last-page flag. Smooth scrolls run at a per-pixel time taken from the static speedFactor, shared
 * by all instances.
 */
package com.belrivel.forum.wedgit.camera.filter;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagerLinearLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;
    private Context context;
    /**
     * The initial 0.03 is not multiplied by density, unlike the values the setters store.
     */
    private static float speedFactor = 0.03f;
    private PagerSnapHelper snapHelper;
    private PageListener pageListener;

    public PagerLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
        initSnapHelper();
    }

    public PagerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        initSnapHelper();
    }

    public interface PageListener {
        void onPageSelected(int position, boolean isLastPage);

        void onPageReady();

        void onPageDetached(int position);
    }

    public static float getSpeedFactor() {
        return speedFactor;
    }

    public static PageListener getPageListener(PagerLinearLayoutManager manager) {
        return manager.pageListener;
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setSpeedFactor(float speedFactor) {
        // The stored value is density times the factor, and calculateSpeedPerPixel divides by
        // density again; density 3 and factor 0.1 store 0.3 and yield 0.1 ms per pixel.
        PagerLinearLayoutManager.speedFactor = context.getResources().getDisplayMetrics().density * speedFactor;
    }

    public void resetSpeedFactor() {
        speedFactor = context.getResources().getDisplayMetrics().density * 0.03f;
    }

    public void setSlowSpeed() {
        // 0.5 ms per pixel instead of 0.03 makes smooth scrolls move slower.
        speedFactor = context.getResources().getDisplayMetrics().density * 0.5f;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Later attachments to another RecyclerView neither re-attach the snap helper nor add a
        // second listener.
        if (recyclerView == null) {
            recyclerView = view;
            snapHelper.attachToRecyclerView(view);
            recyclerView.addOnChildAttachStateChangeListener(attachListener);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only the idle state is handled; the snapped view's adapter position is reported, flagged
        // as last when it equals getItemCount() - 1.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View v = snapHelper.findSnapView(this);
            int position = getPosition(v);
            if (pageListener != null) {
                boolean lastP = position == getItemCount() - 1;
                pageListener.onPageSelected(position, lastP);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel, so a larger speedFactor gives a slower scroll.
                return speedFactor / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return PagerLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            protected void onStop() {
                super.onStop();
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (pageListener != null) {
                int count = getChildCount();
                // onPageReady fires only when this manager holds exactly one child at attach time.
                if (count == 1) {
                    pageListener.onPageReady();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (pageListener != null) {
                // The position is read from the view as it detaches.
                int pos = PagerLinearLayoutManager.this.getPosition(view);
                pageListener.onPageDetached(pos);
            }
        }
    };


}
