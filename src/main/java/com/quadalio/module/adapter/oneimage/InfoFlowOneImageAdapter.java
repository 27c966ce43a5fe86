package com.quadalio.module.adapter.oneimage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.databinding.ItemHomeOneimageNormalBinding;
import com.qianfanyun.base.entity.home.InfoFlowEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.chat.notify.UrlRouter;
import app.image.ImageLoader;

import java.util.List;

/**
 * Module adapter showing one info-flow entry with its first image beside the title and the
 * description; a tap opens its link.
 */
public class InfoFlowOneImageAdapter extends QfModuleAdapter<InfoFlowListEntity, InfoFlowOneImageAdapter.ItemHolder> {
    private Context context;
    private InfoFlowListEntity entity;

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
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
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(ItemHomeOneimageNormalBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position, int offsetTotal) {
        holder.binding.tvTitle.setText(entity.getTitle());
        holder.binding.tvSource.setText(entity.getDesc());
        showImage(holder.binding.image, entity.getAttaches(), 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    UrlRouter.openUrlNoExtras(context, entity.getDirect(), entity.getNeed_login() == 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_home_oneimage_normal;
    }

    /** Loads the attachment at index into the view; with no such attachment the view is hidden. */
    public static void showImage(ImageView view, List<InfoFlowEntity.AttacheEntity> attaches, int index) {
        if (attaches != null && attaches.size() > index && !TextUtils.isEmpty(attaches.get(index).getUrl())) {
            view.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrl(view, attaches.get(index).getUrl());
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHomeOneimageNormalBinding binding;

        public ItemHolder(ItemHomeOneimageNormalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
