/*
 * Gives each page module one vlayout sub-adapter and routes both of DelegateAdapter's bind entry
 * points into one chain of hooks. onBindViewHolder passes its position as the whole-list offset
 * too, while onBindViewHolderWithOffset passes the real offset. Both go on to
 * onBindModuleViewHolder, then the three-argument onBindViewHolder, then onBindData, which does
 * nothing until a subclass overrides some step. The entity getters chain the same way, from
 * getEntity down to getData.
 */
package com.qianfanyun.base.module.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of an info-flow page: a vlayout sub-adapter that shows one entity (T). Its line flag
 * (from the module item) tells {@link ModuleDivider} whether a gap follows the module.
 * <p>
 * The modules name the entity getter and the bind hook in several forms; each form is declared
 * here, the unused ones hand on to the next, so a module overrides whichever one it names.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    private int line;

    public int getLine() {
        return line;
    }

    public QfModuleAdapter setLine(int line) {
        this.line = line;
        return this;
    }

    public QfModuleAdapter withLine(int line) {
        return setLine(line);
    }

    /** The module's entity. */
    public T getEntity() {
        return getItem();
    }

    public T getItem() {
        return getItemData();
    }

    public T getItemData() {
        return getData();
    }

    public T getData() {
        // A module that overrides none of the four getters has a null entity.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindModuleViewHolder(holder, position, position);
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        onBindModuleViewHolder(holder, position, offsetTotal);
    }

    /** Binds the row at position; offsetTotal is its position in the whole list. */
    public void onBindModuleViewHolder(@NonNull VH holder, int position, int offsetTotal) {
        onBindViewHolder(holder, position, offsetTotal);
    }

    public void onBindViewHolder(@NonNull VH holder, int position, int offsetTotal) {
        onBindData(holder, position, offsetTotal);
    }

    public void onBindData(@NonNull VH holder, int position, int offsetTotal) {
    }
}
