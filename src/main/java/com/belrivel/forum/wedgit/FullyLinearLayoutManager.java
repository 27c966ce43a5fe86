/*
 * Keeps LinearLayoutManager's default vertical layout but refuses vertical scrolling, so vertical
 * drags aren't taken by this list.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager for a list nested in another list: the inner list doesn't
 * scroll by itself, so it is measured to show all its items.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
