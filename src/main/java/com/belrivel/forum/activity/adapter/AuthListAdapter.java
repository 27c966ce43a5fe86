/*
 * Puts an optional tips row ahead of the auth rows; headCount decides whether that row exists from
 * whether the instruction text is empty. Every position lookup goes through headCount, so a row's
 * index in infos is its position minus 0 or 1. setInstructions and setData both redraw the whole
 * list. Subclasses reuse headCount, getInfos and the tips view type while binding their own rows.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.databinding.ItemAuthListBinding;
import com.belrivel.forum.databinding.ItemAuthTipsBinding;
import com.qianfanyun.base.entity.my.AuthListEntity;

import app.chat.notify.UrlRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The auths a user can apply for: the instructions text first (when there is one), then one row per
 * auth; a tap on a row opens its apply page.
 */
public class AuthListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TIPS = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private String instructions;
    /**
     * Owned by the adapter: setData copies into it, and getInfos returns this same list, not a
     * copy.
     */
    private List<AuthListEntity> infos = new ArrayList<>();

    public AuthListAdapter(Context context) {
        this.context = context;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
        notifyDataSetChanged();
    }

    public void setData(List<AuthListEntity> data) {
        infos.clear();
        infos.addAll(data);
        notifyDataSetChanged();
    }

    public List<AuthListEntity> getInfos() {
        return infos;
    }

    /** 1 when the instructions head the list, else 0. */
    protected int headCount() {
        return TextUtils.isEmpty(instructions) ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With instructions set, position 0 is the tips row and position 1 the first auth; without
        // them, position 0 is already an auth.
        return position < headCount() ? TYPE_TIPS : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return headCount() + infos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TIPS) {
            return new TipsHolder(ItemAuthTipsBinding.inflate(inflater, parent, false));
        }
        return new ItemHolder(ItemAuthListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TipsHolder) {
            ((TipsHolder) holder).binding.tvContent.setText(instructions);
            return;
        }
        // With instructions present, position 3 maps to infos index 2.
        final int index = position - headCount();
        final AuthListEntity entity = infos.get(index);
        ItemAuthListBinding binding = ((ItemHolder) holder).binding;
        binding.tvAuthName.setText(entity.getName());
        // The last row closes the list with the long divider, the others take the short one.
        boolean last = index == infos.size() - 1;
        binding.longLine.setVisibility(last ? View.VISIBLE : View.GONE);
        binding.shortLine.setVisibility(last ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a direct link ignore the tap.
                if (!TextUtils.isEmpty(entity.getDirect())) {
                    UrlRouter.openUrl(context, entity.getDirect());
                }
            }
        });
    }

    static class TipsHolder extends RecyclerView.ViewHolder {
        ItemAuthTipsBinding binding;

        TipsHolder(ItemAuthTipsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemAuthListBinding binding;

        ItemHolder(ItemAuthListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
