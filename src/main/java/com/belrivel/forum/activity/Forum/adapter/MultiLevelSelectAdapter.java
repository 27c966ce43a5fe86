/*
 * Lists MultiLevelEntity options as one text row each. Any entry whose children list is non-empty
 * is marked with a right arrow, so the user can tell it leads to a deeper level. The caller's list
 * is held by reference and the adapter keeps no selection of its own. Each tap on a row's
 * container is forwarded, with the position bound for that row, to the OnItemClickListener given
 * through setListener; the handler calls it directly, so it is expected to be set before rows are
 * tapped.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;

import java.util.List;

public class MultiLevelSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MultiLevelEntity> items;
    private Context context;
    private OnItemClickListener listener;

    /**
     * The caller's list is stored by reference, so later edits to it show after the caller
     * notifies the adapter.
     */
    public MultiLevelSelectAdapter(Context context, List<MultiLevelEntity> items) {
        this.items = items;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class SelectTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public LinearLayout selectContainer;

        public SelectTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            selectContainer = itemView.findViewById(R.id.ll_select_content);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SelectTypeViewHolder viewHolder = (SelectTypeViewHolder) holder;
        MultiLevelEntity entity = items.get(position);
        viewHolder.contentView.setText(entity.getContent());
        // A null children list and an empty one both count as a leaf; only a list with at least
        // one child gets the arrow.
        if (entity.getChildren() != null && entity.getChildren().size() != 0) {
            Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_arrow_right);
            // setCompoundDrawables draws nothing until bounds are set, so the arrow is first sized
            // to its minimum width and height.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            viewHolder.contentView.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            // The drawables are cleared explicitly because a recycled holder may still carry the
            // arrow from an entry that had children.
            viewHolder.contentView.setCompoundDrawables(null, null, null, null);
        }
        viewHolder.selectContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this row was bound.
                listener.onItemClick(v, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
