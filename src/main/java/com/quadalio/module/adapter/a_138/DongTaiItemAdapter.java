/*
 * Shows one post as a single row of type 138, whose text is a like label followed by the like
 * count. The entity is fixed at construction, and getEntity and getItemEntity both return it.
 * Binding reads the entity's info part each time, so any change made to that entity shows on the
 * next bind.
 */
package com.quadalio.module.adapter.a_138;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.DongtaiItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Info-flow module 138: one post of a user's activity feed, with its like count and state.
 */
public class DongTaiItemAdapter extends QfModuleAdapter<DongtaiItemEntity, DongTaiItemAdapter.ItemViewHolder> {
    private final Context mContext;
    private final DongtaiItemEntity entity;
    private final int position;

    public DongTaiItemAdapter(Context context, DongtaiItemEntity entity, int position) {
        this.mContext = context;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public DongtaiItemEntity getEntity() {
        return entity;
    }

    public DongtaiItemEntity getItemEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 138 is the type this row's views are recycled under, which keeps them apart from other
        // modules' layouts.
        return 138;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_module_dongtai, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ItemViewHolder holder, int position, int offsetTotal) {
        DongtaiItemEntity.InfoEntity info = entity.getInfo();
        // With no info nothing is set, and the view keeps whatever text it already holds.
        if (info != null) {
            // Only an is_like of exactly 1 picks the first label; any other value picks the
            // second, and a null like_num shows as 0. For example, is_like 1 with like_num 12
            // gives the first label then 12, and is_like 0 with a null count gives the second
            // label then 0.
            holder.text.setText((info.getIs_like() == 1 ? "已赞 " : "赞 ") + (info.getLike_num() == null ? "0" : info.getLike_num()));
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_module_text);
        }
    }
}
