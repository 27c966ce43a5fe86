package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

/**
 * Adapter for the columns not shown as tabs ("more" list); tapping one hands its position to the
 * listener, which moves it into the tabs.
 */
public class HomePWMoreAdapter extends RecyclerView.Adapter<HomePWRecommendAdapter.ItemViewHolder> {

    private final Context context;
    private final List<ColumnEditEntity> entities;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public HomePWMoreAdapter(Context context, List<ColumnEditEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public HomePWRecommendAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomePWRecommendAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_pw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final HomePWRecommendAdapter.ItemViewHolder holder, int position) {
        holder.itemView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        ((android.widget.TextView) holder.itemView.findViewById(R.id.tv_name)).setText(entities.get(position).getCol_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
