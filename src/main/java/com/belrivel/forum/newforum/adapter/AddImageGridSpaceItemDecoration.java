/*
 * Spaces a four-column grid: each item gets a bottom gap and, unless it ends its row, a right gap,
 * sized from the constructor's dp value.
 */
package com.belrivel.forum.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ScreenUtils2;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        this.space = ScreenUtils2.dpToPx(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //每行4个，最后一列右侧不留间距
        int itemPostion = parent.getChildAdapterPosition(view) + 1;
        if (itemPostion % 4 == 0) {
            //最后一列
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;

    }
}
