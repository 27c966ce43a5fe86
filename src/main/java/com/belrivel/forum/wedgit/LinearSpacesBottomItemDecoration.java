/*
 * Adds the given spacing below every RecyclerView item, including the one at adapter position 0,
 * and no offset on any other side, so the last item also gets a gap under it.
 */
package com.belrivel.forum.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This is in pixels, like every offset written into outRect.
     */
    private int spacing;
    private boolean spaceFirst;


    /**
     * 自定义个RecyclerView的间隔线
     *
     * @param spacing    间隔
     */
    public LinearSpacesBottomItemDecoration(int spacing, boolean spaceFirst) {
        this.spacing = spacing;
        this.spaceFirst = spaceFirst;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }
}
