/*
 * Provides one row of type 501: an empty, full-width FrameLayout built in code rather than
 * inflated from a layout. On bind, the container is handed to the ad entity through setViewGroup,
 * so the entity holds whichever view currently shows this row. getAdEntity, getAdData and
 * getEntity all return that same entity.
 */
package com.quadalio.module.adapter.a_501;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Info-flow module 501: the slot of a third-party (GDT) feed ad. Stand-in: the ad SDK is not part
 * of this build, so the slot is an empty container; it is recorded in the ad entity, where the
 * pages find and release it when they close.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.AdViewHolder> {
    private final Context mContext;
    private final GdtAdEntity adEntity;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity adEntity) {
        this.mContext = context;
        this.adEntity = adEntity;
    }

    public GdtAdEntity getAdEntity() {
        return adEntity;
    }

    public GdtAdEntity getAdData() {
        return adEntity;
    }

    @Override
    public GdtAdEntity getEntity() {
        return adEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(mContext);
        // RecyclerView.LayoutParams are set here directly because the view is built without a
        // parent to inflate against. The width fills the list, and the height wraps whatever is
        // later placed inside.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AdViewHolder(container);
    }

    @Override
    public void onBindModuleViewHolder(@NonNull AdViewHolder holder, int position, int offsetTotal) {
        // This runs on every bind rather than once on create, so after recycling the entity points
        // at the container that now shows this row, not an earlier one.
        adEntity.setViewGroup((ViewGroup) holder.itemView);
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(FrameLayout itemView) {
            super(itemView);
        }
    }
}
