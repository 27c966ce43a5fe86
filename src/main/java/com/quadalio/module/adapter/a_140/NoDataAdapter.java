/*
 * Fills a single row of type 140 with a placeholder: the entity's text in a TextView, with a
 * picture above it chosen from the entity's type. The entity is held for the adapter's life and
 * read on every bind. Both parts therefore always come from the same entity that getEntity
 * returns.
 */
package com.quadalio.module.adapter.a_140;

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
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Info-flow module 140: a blank placeholder with the picture of its type and its text.
 */
public class NoDataAdapter extends QfModuleAdapter<NoDataEntity, NoDataAdapter.ItemViewHolder> {
    private final Context mContext;
    private final NoDataEntity entity;

    public NoDataAdapter(Context context, NoDataEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public NoDataEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 140;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_module_nodata, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull ItemViewHolder holder, int position, int offsetTotal) {
        // The text comes straight from the entity, with no default put in its place.
        holder.text.setText(entity.getText());
        // setCompoundDrawablesWithIntrinsicBounds takes resource ids for the left, top, right and
        // bottom sides. Only the top is given, the id that NoDataEntity.getImg returns for this
        // type, so the picture sits above the text. The 0 on the other sides leaves them without a
        // drawable.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(0, NoDataEntity.getImg(entity.getType()), 0, 0);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_module_text);
        }
    }
}
