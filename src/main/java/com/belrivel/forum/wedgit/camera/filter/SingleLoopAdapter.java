/*
 * Fakes an endless list by reporting Integer.MAX_VALUE items and mapping each position onto the
 * real data with a modulo.
 */
package com.belrivel.forum.wedgit.camera.filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 单项列表循环RecyclerView的Adapter
 * 不支持多ItemType
 */
public abstract class SingleLoopAdapter<E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> {

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull E holder, int position) {
        int count = getRealItemCount();
        // With 5 real items, position 12 binds real index 2; a real count of 0 makes the modulo
        // throw ArithmeticException.
        int realPosition = position % count;
        onBindLoopViewHolder(holder, realPosition, position);
    }

    public abstract int getRealItemCount();

    public abstract void onBindLoopViewHolder(@NonNull E holder, int realPosition, int position);


}
