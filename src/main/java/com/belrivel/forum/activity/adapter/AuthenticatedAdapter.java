/*
 * Reuses the parent's head logic and tips row and replaces only the auth rows, using a layout that
 * shows whether each auth is displayed. Its own ItemHolder shadows the parent's nested class of
 * the same name. The instanceof test in onBindViewHolder therefore picks out this adapter's rows
 * and passes the tips row to the parent. The show switch goes out through OnShowClickListener; the
 * adapter itself never changes is_show.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemAuthTipsBinding;
import com.belrivel.forum.databinding.ItemAuthenticatedBinding;
import com.qianfanyun.base.entity.my.AuthListEntity;

/**
 * The auths a user holds: the instructions first (when there are some), then one row per auth
 * with its show state; a tap on the state asks the listener to switch it (the position given is the
 * auth's index in the list set).
 */
public class AuthenticatedAdapter extends AuthListAdapter {
    private Context context;
    private OnShowClickListener onShowClickListener;

    public AuthenticatedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnShowClickListener(OnShowClickListener onShowClickListener) {
        this.onShowClickListener = onShowClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 is the parent's tips view type, so the parent inflates the instructions row; every
        // other type gets this adapter's row.
        if (viewType == 0) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new ItemHolder(ItemAuthenticatedBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // The index is fixed when the row is bound, so the listener receives the auth index as of
        // that bind.
        final int index = position - headCount();
        AuthListEntity entity = getInfos().get(index);
        ItemAuthenticatedBinding binding = ((ItemHolder) holder).binding;
        binding.tvAuthName.setText(entity.getName());
        // An is_show of 1 shows the displayed label; any other value shows the not-displayed
        // label.
        binding.tvGoAuth.setText(entity.getIs_show() == 1 ? "已展示" : "未展示");
        boolean last = index == getInfos().size() - 1;
        binding.longLine.setVisibility(last ? View.VISIBLE : View.GONE);
        binding.shortLine.setVisibility(last ? View.GONE : View.VISIBLE);
        binding.tvGoAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShowClickListener != null) {
                    onShowClickListener.onShowClick(index);
                }
            }
        });
    }

    public interface OnShowClickListener {
        void onShowClick(int position);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemAuthenticatedBinding binding;

        ItemHolder(ItemAuthenticatedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
