/*
 * Copies each key-value entry of a balance record into a two-text row, with the key as the label
 * and the value beside it. setData replaces the whole list and redraws it. There is one view type,
 * and each row holder keeps its binding, so binding only sets text.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemBalanceDetailBinding;
import com.qianfanyun.base.entity.wallet.MyAssetBalanceDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one balance record (MyAssetBalanceDetailActivity): each a label and its value.
 */
public class BalanceDetailAdapter extends RecyclerView.Adapter<BalanceDetailAdapter.RowHolder> {
    private final Context context;
    private final List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> rows = new ArrayList<>();

    public BalanceDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> list) {
        rows.clear();
        // The entries are copied into the adapter's own list, so later additions or removals in
        // the caller's list do not change the row count.
        rows.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(ItemBalanceDetailBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        MyAssetBalanceDetailEntity.MyAssetBalanceDetailData row = rows.get(position);
        holder.binding.amountTitleText.setText(row.getKey());
        holder.binding.amountText.setText(row.getVal());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ItemBalanceDetailBinding binding;

        RowHolder(ItemBalanceDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
