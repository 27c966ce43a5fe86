/*
 * Builds a row of equal-width asset cells from the entity's items, rebuilding it on every bind.
 * The holder adds a horizontal LinearLayout to the inflated root once. Binding empties it and adds
 * one centered two-line TextView per item. A cell's tap opens its direct link with login required.
 * The view type is the module type given to the constructor, so 133 and 153 rows are kept apart.
 */
package com.quadalio.module.adapter.a_133_153;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.chat.notify.UrlRouter;

/**
 * User-page modules 133 and 153: the row of the user's assets, each its amount over its name, side
 * by side; a tap on one opens its link. updateData puts in the entity of a later response.
 */
public class InfoFlowUserAssetAdapter extends QfModuleAdapter<InfoFlowUserAssetEntity, InfoFlowUserAssetAdapter.AssetViewHolder> {
    private final Context mContext;
    /**
     * Replaced by updateData; a null entity just leaves the row empty.
     */
    private InfoFlowUserAssetEntity entity;
    /** The module type, 133 or 153, also the view type. */
    private final int type;

    public InfoFlowUserAssetAdapter(Context context, InfoFlowUserAssetEntity entity, int type) {
        this.mContext = context;
        this.entity = entity;
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowUserAssetEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the type given at construction keeps 133 and 153 holders from being reused
        // across types.
        return type;
    }

    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AssetViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_user_row, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull AssetViewHolder holder, int position, int offsetTotal) {
        // The row is emptied first because holders are rebound, so cells never accumulate.
        holder.row.removeAllViews();
        if (entity == null || entity.getItems() == null) {
            return;
        }
        for (final InfoFlowUserAssetEntity.ItemEntity item : entity.getItems()) {
            TextView asset = new TextView(mContext);
            asset.setGravity(Gravity.CENTER);
            // Value "120" with title "Coins" shows "120" over "Coins"; a null part becomes an
            // empty line.
            asset.setText((item.getValue() == null ? "" : item.getValue()) + "\n" + (item.getTitle() == null ? "" : item.getTitle()));
            asset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item without a link ignores taps; with one, the router requires login.
                    if (!TextUtils.isEmpty(item.getDirect())) {
                        UrlRouter.openUrlNoExtras(mContext, item.getDirect(), true);
                    }
                }
            });
            // Zero width with weight 1 splits the row evenly; four items get a quarter each.
            holder.row.addView(asset, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void updateData(InfoFlowUserAssetEntity entity) {
        this.entity = entity;
        // Every cell is rebuilt from the new entity's items.
        notifyDataSetChanged();
    }

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        /** The assets' row, in the module's row. */
        final LinearLayout row;

        public AssetViewHolder(View itemView) {
            super(itemView);
            // A LinearLayout is horizontal by default; it is added once per holder, and the cast
            // assumes the inflated root is a ViewGroup.
            row = new LinearLayout(itemView.getContext());
            ((ViewGroup) itemView).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
