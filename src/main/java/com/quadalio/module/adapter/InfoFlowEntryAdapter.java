/*
 * A base for single-row info-flow modules whose row is a view binding. Subclasses supply only
 * inflate and bind. This class wraps the binding in ItemHolder, lays out one row with a linear
 * helper and reports the view type it was given. On each bind it installs a click handler. The
 * handler checks the item click listener at tap time, and only when none is set does it open the
 * entity's link. The static showImage helper lets subclasses fill image slots from the entity's
 * attachments.
 */
package com.quadalio.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.entity.home.InfoFlowEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.adapter.module.listener.ItemClickListener;
import app.chat.notify.UrlRouter;
import app.image.ImageLoader;

import java.util.List;

/**
 * Module adapter showing one info-flow entry in the row layout of the subclass (InfoFlowNoImageAdapter,
 * InfoFlowOneImageAdapter, InfoFlowThreeImageAdapter); a tap opens its link, or tells the page's item click
 * listener when the page set one.
 */
public abstract class InfoFlowEntryAdapter<B extends ViewBinding> extends QfModuleAdapter<InfoFlowListEntity, InfoFlowEntryAdapter.ItemHolder<B>> {
    protected final Context context;
    protected final InfoFlowListEntity entity;
    /** The module type (111 no image, 112 one, 113 three): small, as vlayout folds it with the adapter's index into one int. */
    private final int viewType;
    /**
     * Null until setOnItemClickListener; the click handler reads the field at tap time, so a
     * listener set after binding still applies.
     */
    private ItemClickListener<InfoFlowListEntity> itemClickListener;

    protected InfoFlowEntryAdapter(Context context, InfoFlowListEntity entity, int viewType) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public ItemHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The subclass inflates against parent; the holder keeps the binding so bind gets it back
        // on every rebind.
        return new ItemHolder<>(inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder<B> holder, int position, int offsetTotal) {
        // Subclass content is bound first; the click handler is then replaced on each bind, so a
        // recycled holder never keeps an older handler.
        bind(holder.binding);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page's listener takes precedence over the link; with neither a listener nor
                // a link, a tap does nothing.
                if (itemClickListener != null) {
                    // The view type goes out as text, for example "112", with the row's offset
                    // captured at bind time.
                    itemClickListener.itemClick(entity, String.valueOf(viewType), offsetTotal, entity.getId());
                } else if (!TextUtils.isEmpty(entity.getDirect())) {
                    // need_login of 1 asks the router to require login; any other value does not.
                    UrlRouter.openUrlNoExtras(context, entity.getDirect(), entity.getNeed_login() == 1);
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public InfoFlowEntryAdapter<B> setOnItemClickListener(ItemClickListener<InfoFlowListEntity> listener) {
        this.itemClickListener = listener;
        return this;
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(B binding);

    @Override
    public int getItemCount() {
        // Each adapter instance is exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /** Loads the attachment at index into the view; with no such attachment the view is hidden. */
    public static void showImage(ImageView view, List<InfoFlowEntity.AttacheEntity> attaches, int index) {
        // The view stays visible only if the list is non-null, long enough and has a non-empty URL
        // at index; with two attachments, index 2 is hidden.
        if (attaches != null && attaches.size() > index && !TextUtils.isEmpty(attaches.get(index).getUrl())) {
            view.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrl(view, attaches.get(index).getUrl());
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Its itemView is the binding's root, so the click handler set in onBindViewHolder covers the
     * whole row.
     */
    public static class ItemHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public ItemHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
