/*
 * Shows the content text of each MultiLevelEntity as a single-choice row and hands each tap to an
 * OnItemClickListener with the view and position. It inflates the same item_select_type row layout
 * as SelectTypeAdapter but uses only the title and the container.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;

import java.util.List;

/**
 * 单选
 */
public class SingleSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list, kept by reference; the row count and order follow it directly.
     */
    private List<MultiLevelEntity> entities;
    private OnItemClickListener listener;

    public SingleSelectAdapter(Context context, List<MultiLevelEntity> entities){
        this.entities = entities;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        // Clears every compound drawable on the title, so the row shows text alone even if the
        // layout or an earlier bind had set one.
        vh.titleView.setCompoundDrawables(null, null, null, null);
        final MultiLevelEntity entity = entities.get(position);
        vh.titleView.setText(entity.getContent());
        vh.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be registered first; the position passed is the one this row was
                // bound at.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public LinearLayout contentLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Only the container and the title are looked up, and the container takes the taps.
            contentLayout = itemView.findViewById(R.id.ll_select_content);
            titleView = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }


}
