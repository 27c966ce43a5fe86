/*
 * Shows a single row of type 139 that holds a fixed label, and nothing in the entity changes the
 * text. The entity is kept so that getEntity can return it. Each bind writes the same constant
 * into the row's one TextView, so every recycled view ends up with identical content.
 */
package com.quadalio.module.adapter.a_139;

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
import com.qianfanyun.base.entity.my.RenZhengItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Info-flow module 139: the company-verified row of a person page.
 */
public class CompanyRenZhengAdapter extends QfModuleAdapter<RenZhengItemEntity, CompanyRenZhengAdapter.ItemViewHolder> {
    private final Context mContext;
    private final RenZhengItemEntity entity;

    public CompanyRenZhengAdapter(Context context, RenZhengItemEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RenZhengItemEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // There is one row per adapter instance, whatever the entity holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 139 is the key this row's view is recycled under in the pool, kept separate from the
        // other modules' layouts.
        return 139;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_module_renzheng, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ItemViewHolder holder, int position, int offsetTotal) {
        // The text is a constant, so the bind does not depend on position, offsetTotal or the
        // entity.
        holder.text.setText("公司认证");
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_module_text);
        }
    }
}
