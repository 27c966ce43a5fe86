/*
 * Holds its own list of NovelEntity values, replaced only through setData, and binds each one to a
 * row with a rounded cover and the novel's name. A tap looks up the current provider in
 * NovelProviderRegistry and opens that novel's detail by id. itemType is stored at construction,
 * and SEARCH_MODULE is its only value.
 */
package com.quadalio.module.adapter.novel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.novel.provider.NovelEntity;
import app.novel.provider.NovelProviderRegistry;

/**
 * The novels a search page recommends: cover and name in a row; a click opens the novel's detail.
 */
public class NovelModuleAdapter extends RecyclerView.Adapter<NovelModuleAdapter.ItemHolder> {

    /** Where the list is shown. */
    public enum ItemType {
        SEARCH_MODULE
    }

    private final Context context;
    private final ItemType itemType;
    private final List<NovelEntity> novels = new ArrayList<>();

    public NovelModuleAdapter(Context context, ItemType itemType) {
        this.context = context;
        this.itemType = itemType;
    }

    /** Replaces the whole list. */
    public void setData(List<NovelEntity> data) {
        // Clearing first means a null argument empties the list. The caller's list is copied, so
        // later changes to it show only after another setData.
        novels.clear();
        if (data != null) {
            novels.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_novel_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final NovelEntity novel = novels.get(position);
        // The cover is loaded with rounded corners through ImageOptions, and because the view is
        // reused, each bind loads the cover of the novel now at this position.
        ImageLoader.INSTANCE.loadUrlWithOptions(holder.cover, novel.getImageUrl(), ImageOptions.builder().roundCorner(4).build());
        holder.title.setText(novel.getName());
        // The listener is reset on every bind and holds this position's novel, so a recycled row
        // opens the book it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider is looked up when the row is tapped, not when it is bound.
                NovelProviderRegistry.getProvider().openNovelDetail(context, novel.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // This is the size of the copied list, which is 0 after setData(null).
        return novels.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_item_novel_record);
            title = itemView.findViewById(R.id.title_item_novel_record);
        }
    }
}
