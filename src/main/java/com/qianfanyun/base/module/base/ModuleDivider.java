/*
 * Lays the module adapters end to end to find which one owns a list position; getItemOffsets and
 * onDraw share that lookup, so the reserved space and the painted bar agree.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Puts a grey gap under the last row of each module whose line flag is set (module item
 * "line" = 1), so that the modules of an info-flow page stand apart.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {
    private final List<QfModuleAdapter> adapters;
    private final int height;
    private final Paint paint = new Paint();

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.adapters = adapters;
        // 10 dp converted to pixels; for example, density 2.75 gives round(27.5) = 28.
        this.height = Math.round(10 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFF2F2F2);
    }

    /** Whether the row at this list position is the last row of a module with a line. */
    private boolean hasGapBelow(int position) {
        // RecyclerView reports NO_POSITION, which is -1, for a view without a position, so such
        // rows get no gap.
        if (adapters == null || position < 0) {
            return false;
        }
        int start = 0;
        for (QfModuleAdapter adapter : adapters) {
            // With item counts 3 and 2, the first adapter covers positions 0 to 2 and the second 3
            // to 4, so only rows 2 and 4 can get a gap.
            int end = start + adapter.getItemCount();
            if (position < end) {
                return position == end - 1 && adapter.getLine() == 1;
            }
            start = end;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasGapBelow(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasGapBelow(parent.getChildAdapterPosition(child))) {
                int top = child.getBottom();
                // The bar spans the width inside the parent's horizontal padding, from the child's
                // bottom down by height.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            }
        }
    }
}
