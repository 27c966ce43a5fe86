/*
 * Gives every item in the list a right gap of space dp, converted to pixels once in the
 * constructor, and leaves the other edges untouched; unlike PreviewCoverSpaceItemDecoration, no
 * position is exempt.
 */
package com.belrivel.forum.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ScreenUtils2;

public class SetCoverSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SetCoverSpaceItemDecoration(Context context, int space) {
        this.space = ScreenUtils2.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
    }
}
