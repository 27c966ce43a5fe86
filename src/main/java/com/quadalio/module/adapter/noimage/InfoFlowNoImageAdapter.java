package com.quadalio.module.adapter.noimage;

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
import com.belrivel.forum.databinding.ItemHomeNoimageBinding;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.chat.notify.UrlRouter;

/**
 * Module adapter showing one info-flow entry without images: title, description and time; a tap
 * opens its link.
 */
public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, InfoFlowNoImageAdapter.ItemHolder> {
    private Context context;
    private InfoFlowListEntity entity;

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity) {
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
        return new ItemHolder(ItemHomeNoimageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position, int offsetTotal) {
        holder.binding.tvTitle.setText(entity.getTitle());
        holder.binding.tvSource.setText(entity.getDesc());
        holder.binding.tvTime.setText(entity.getTime_text());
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
        return R.layout.item_home_noimage;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHomeNoimageBinding binding;

        public ItemHolder(ItemHomeNoimageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
