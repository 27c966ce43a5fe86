/*
 * Gives a comment list one row of type 502, an empty full-width FrameLayout into which
 * AdLoader.bindQfAd draws the ad entity each time the row is bound. mContext is protected so that
 * subclasses, such as the top-of-comments variant, build the same row with the same context.
 * getData returns the entity.
 */
package com.quadalio.module.adapter.a_502;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import app.util.AdLoader;

/**
 * Module 502: one of the app's own ads between the comments of a post, drawn by AdLoader into
 * the row. The list adapter and its adapters are those the row sits in.
 */
public class PaiCommentAdAdapter extends QfModuleAdapter<QfAdEntity, PaiCommentAdAdapter.AdViewHolder> {
    protected final Context mContext;
    private final QfAdEntity adEntity;

    public PaiCommentAdAdapter(Context context, QfAdEntity adEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        this.mContext = context;
        this.adEntity = adEntity;
    }

    @Override
    public QfAdEntity getData() {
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
        // 502 separates these containers from other modules' views when recycling, and the top
        // variant overrides it with its own type.
        return 502;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(mContext);
        // The container is made in code, so its layout params are set here by hand, and its height
        // wraps whatever the ad loader adds.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AdViewHolder(container);
    }

    @Override
    public void onBindModuleViewHolder(@NonNull AdViewHolder holder, int position, int offsetTotal) {
        // All drawing is left to AdLoader.bindQfAd, which is called on every bind with the current
        // container and the same entity. A recycled container is therefore drawn again for this
        // ad.
        AdLoader.bindQfAd(mContext, (ViewGroup) holder.itemView, "pai_comment", adEntity, true, 0f);
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(FrameLayout itemView) {
            super(itemView);
        }
    }
}
