/*
 * Tracks its own loopPosition inside a SingleLoopAdapter's huge item range, starting near the
 * middle so steps can go either way. Step scrolls move it by one, and scrollToPosition turns a
 * real index into the loop position nearest the current one. realItemCount is set only by
 * setAdapter; until then positions pass through unchanged.
 */
package com.belrivel.forum.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.belrivel.forum.wedgit.camera.SingleWrapContentRecyclerView;

/**
 * 单item循环RecyclerView
 */
public class SingleLoopWrapContentRecyclerView extends SingleWrapContentRecyclerView {

    private int loopPosition;
    private int realItemCount;

    public SingleLoopWrapContentRecyclerView(Context context) {
        super(context);
    }

    public SingleLoopWrapContentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLoopWrapContentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void smoothScrollByStep(int velX) {
        if (velX > 0) {
            // Positive velocity moves to the previous item, any other value to the next.
            loopPosition--;
        } else {
            loopPosition++;
        }
        super.smoothScrollToPosition(loopPosition);
    }

    @Override
    public void scrollToPosition(int position) {
        int loopPos = 0;
        if (realItemCount > 0) {
            loopPos = position % realItemCount;
            int currPos = loopPosition % realItemCount;
            // With 5 real items and loopPosition 1073741820, scrollToPosition(7) gives loopPos 2,
            // currPos 0 and a new loopPosition of 1073741822.
            loopPosition = loopPosition + (loopPos - currPos);
            super.scrollToPosition(loopPosition);
        } else {
            super.scrollToPosition(position);
        }
    }

    public void setAdapter(SingleLoopAdapter adapter) {
        super.setAdapter(adapter);
        if (getAdapter() != null && getAdapter().getItemCount() >= Integer.MAX_VALUE / 2) {
            // The middle of the range is rounded down to a multiple of the real count so that real
            // index 0 lines up.
            loopPosition = Integer.MAX_VALUE / 2;
            loopPosition -= loopPosition % adapter.getRealItemCount();
            realItemCount = adapter.getRealItemCount();
        }
    }

    public void setCurrentPosition(int pos) {
        // Sets the raw loop position without scrolling or range checks.
        this.loopPosition = pos;
    }
}
