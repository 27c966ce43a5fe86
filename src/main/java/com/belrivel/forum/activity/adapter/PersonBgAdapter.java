/*
 * Shows one cell per background URL and then a single extra cell for a custom picture, so the list
 * always has at least one cell. setData replaces the whole set and refreshes the list. Every tap,
 * including one on the extra cell, goes to the listener with the cell's position, and the caller
 * tells the two apart by comparing that position with the background count.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemPersonBgImgBinding;
import com.qianfanyun.base.entity.my.BgListEntity;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The backgrounds a user can give the home page (PersonBgActivity), then one last cell to upload
 * an own picture; a tap hands the position to the listener.
 */
public class PersonBgAdapter extends RecyclerView.Adapter<PersonBgAdapter.BgHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<BgListEntity.BgList> backgrounds = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PersonBgAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BgListEntity.BgList> list) {
        backgrounds.clear();
        // The given references are copied into this list, so later changes to the caller's list do
        // not show until setData runs again; a null list throws.
        backgrounds.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public BgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BgHolder(ItemPersonBgImgBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BgHolder holder, final int position) {
        // The extra cell sits at index size. With 3 backgrounds, positions 0 to 2 load images and
        // position 3 shows the custom-picture view.
        boolean custom = position == backgrounds.size();
        holder.binding.rlCustomImg.setVisibility(custom ? View.VISIBLE : View.GONE);
        holder.binding.imgBg.setVisibility(custom ? View.GONE : View.VISIBLE);
        // Both selection marks are hidden on every bind, so a recycled cell never keeps one.
        holder.binding.imgSelect.setVisibility(View.GONE);
        holder.binding.ivIscheck.setVisibility(View.GONE);
        if (!custom) {
            ImageLoader.INSTANCE.loadUrl(holder.binding.imgBg, backgrounds.get(position).getUrl());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // This is one more than the number of backgrounds, for the custom cell; an empty list
        // still shows that cell.
        return backgrounds.size() + 1;
    }

    static class BgHolder extends RecyclerView.ViewHolder {
        final ItemPersonBgImgBinding binding;

        BgHolder(ItemPersonBgImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
