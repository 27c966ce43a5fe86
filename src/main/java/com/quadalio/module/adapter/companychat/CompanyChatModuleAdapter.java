/*
 * Shows one row of type 1022 built through view binding, with the entity's cover loaded as an
 * avatar plus its name and description. One click listener is set on both the whole row and the
 * join button, and both start JoinGroupConfirmActivity with the entity's gid as the "gid" extra.
 * getData returns the entity held since construction.
 */
package com.quadalio.module.adapter.companychat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.activity.Chat.JoinGroupConfirmActivity;
import com.belrivel.forum.databinding.ItemCompanyRelateChatBinding;
import com.qianfanyun.base.entity.my.CompanyGroupChatItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.util.AvatarImageLoader;

/**
 * Module on a company's page showing the chat group related to it (cover, name, description); a
 * tap on the row or on its join button opens the group's join page.
 */
public class CompanyChatModuleAdapter extends QfModuleAdapter<CompanyGroupChatItemEntity, CompanyChatModuleAdapter.ItemHolder> {
    private Context context;
    private CompanyGroupChatItemEntity entity;

    public CompanyChatModuleAdapter(Context context, CompanyGroupChatItemEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CompanyGroupChatItemEntity getData() {
        return entity;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the view itself, while the parent
        // still supplies the layout params.
        return new ItemHolder(ItemCompanyRelateChatBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position, int offsetTotal) {
        AvatarImageLoader.INSTANCE.loadUrl(holder.binding.ivAvatar, entity.getCover());
        holder.binding.tvGroupName.setText(entity.getName());
        holder.binding.tvDesc.setText(entity.getDesc());
        // A single listener serves both views, so the row and the button always open the same page
        // with the same gid.
        View.OnClickListener openGroup = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                // The gid is read when the tap happens, from the entity this adapter holds.
                intent.putExtra("gid", entity.getGid());
                context.startActivity(intent);
            }
        };
        holder.itemView.setOnClickListener(openGroup);
        // Once it has its own listener, the button takes its own taps instead of passing them to
        // the row, so it is given the same listener to behave alike.
        holder.binding.btnAddGroup.setOnClickListener(openGroup);
    }

    @Override
    public int getItemCount() {
        // There is one row per adapter instance.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type whose recycled views UserHeaderDelegateAdapter limits for this module.
        return 1022;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemCompanyRelateChatBinding binding;

        /**
         * The binding is kept on the holder so that bind reaches the child views without
         * findViewById, and its root becomes itemView.
         */
        public ItemHolder(ItemCompanyRelateChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
