/*
 * Adds a gap before every RecyclerView item except the one at adapter position 0, so gaps fall
 * only between items: on top in a vertical list, on the left in a horizontal one.
 */
package com.belrivel.forum.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    // true表示竖直 false表示水平
    private boolean vertical;


    /**
     * 自定义个RecyclerView的间隔线
     *
     * @param spacing  间隔
     * @param vertical true表示竖直 false表示水平
     */
    public LinearSpacesItemDecoration(int spacing, boolean vertical) {
        this.spacing = spacing;
        this.vertical = vertical;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (vertical) {
            // Example: three items with spacing 8 get top offsets 0, 8 and 8, so the two gaps are
            // 8 px each and there is no leading gap.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(0, spacing, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.set(spacing, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }


    }
}
