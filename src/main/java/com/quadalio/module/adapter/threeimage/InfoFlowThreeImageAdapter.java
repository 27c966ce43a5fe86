package com.quadalio.module.adapter.threeimage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.databinding.ItemHomeThreeimageBinding;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import com.quadalio.module.adapter.oneimage.InfoFlowOneImageAdapter;

import app.chat.notify.UrlRouter;

/**
 * Module adapter showing one info-flow entry with its first three images under the title; a tap
 * opens its link.
 */
public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, InfoFlowThreeImageAdapter.ItemHolder> {
    private Context context;
    private InfoFlowListEntity entity;

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity) {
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
        return new ItemHolder(ItemHomeThreeimageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position, int offsetTotal) {
        holder.binding.tvTitle.setText(entity.getTitle());
        holder.binding.tvSource.setText(entity.getDesc());
        holder.binding.tvTime.setText(entity.getTime_text());
        InfoFlowOneImageAdapter.showImage(holder.binding.imageFirst, entity.getAttaches(), 0);
        InfoFlowOneImageAdapter.showImage(holder.binding.imageSecond, entity.getAttaches(), 1);
        InfoFlowOneImageAdapter.showImage(holder.binding.imageThird, entity.getAttaches(), 2);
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
        return R.layout.item_home_threeimage;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHomeThreeimageBinding binding;

        public ItemHolder(ItemHomeThreeimageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
