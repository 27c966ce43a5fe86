/*
 * Inflates a single row of type 208 from the user-row layout. The bind step sets nothing, so what
 * the row shows comes from the layout alone. The entity and the pool are stored at construction,
 * getEntity returns that entity, and the holder keeps no references to child views.
 */
package com.quadalio.module.adapter.a_208;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * User-page module 208: the row of the user's settings; recycledViewPool is the page's shared pool.
 */
public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.SettingViewHolder> {
    private final Context mContext;
    private final InfoFlowUserSettingEntity entity;
    private final RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowUserSettingEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // This module always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 208 is the view type the inflated row is recycled under, so only rows from this layout
        // are reused for it.
        return 208;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_user_row, parent, false));
    }

    /**
     * Nothing is bound here, so no view inside the row changes on bind, and neither position nor
     * offsetTotal is read.
     */
    @Override
    public void onBindModuleViewHolder(@NonNull SettingViewHolder holder, int position, int offsetTotal) {
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder wraps only the root view and looks up no children.
         */
        public SettingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
