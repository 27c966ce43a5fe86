/*
 * Shows sort type names as tappable rows and passes each tap to an OnItemClickListener along with
 * the row's view and position. The list belongs to the caller and is kept by reference, so its
 * size and order drive getItemCount and binding directly.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.SortTypeEntity;

import java.util.List;

/**
 * 选择分类
 */
public class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list; row i shows the sortname of entry i.
     */
    private List<SortTypeEntity> sortTypes;
    private OnItemClickListener listener;

    public SelectTypeAdapter(Context context, List<SortTypeEntity> sortTypes){
        this.sortTypes = sortTypes;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return sortTypes.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.titleView.setText(sortTypes.get(position).getSortname());
        vh.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnItemClickListener before a row is tapped;
                // position is the index this row had when last bound.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params without adding it, leaving RecyclerView to attach it.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false));
    }

    /**
     * Holds the views of one item_select_type row, found by id when the holder is created.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public ImageView selectIcon;
        public LinearLayout contentLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.ll_select_content);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }

    public interface OnItemClickListener{
        /**
         * Receives the tapped container view and the position it was bound at.
         */
        void onItemClick(View view, int position);
    }

}
