/*
 * RecyclerView subclass with only the three standard constructors, each passing straight to
 * RecyclerView, so it behaves exactly as RecyclerView does; its layout and stepping come from
 * whatever is set on it.
 */
package com.belrivel.forum.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The camera's filter strip: a RecyclerView that subclasses step through one item at a time.
 */
public class SingleWrapContentRecyclerView extends RecyclerView {

    public SingleWrapContentRecyclerView(Context context) {
        super(context);
    }

    public SingleWrapContentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleWrapContentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
