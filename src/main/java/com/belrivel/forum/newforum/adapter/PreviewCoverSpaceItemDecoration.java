/*
 * Adds a right gap of space dp, converted to pixels once in the constructor, after each list item
 * except the one at adapter position 2, which gets none.
 */
package com.belrivel.forum.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ScreenUtils2;

public class PreviewCoverSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public PreviewCoverSpaceItemDecoration(Context context, int space) {
        this.space = ScreenUtils2.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only position 2 is matched exactly, so items after it get the gap again; other edges are
        // left untouched.
        if (parent.getChildAdapterPosition(view) == 2) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }


    }
}
