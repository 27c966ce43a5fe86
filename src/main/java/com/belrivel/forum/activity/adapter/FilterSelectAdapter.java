/*
 * Shows a list of SortData.DataEntity labels as selectable chips in a RecyclerView.
 * onCreateViewHolder inflates one item layout per row, and onBindViewHolder colours each label by
 * the item's isSelect flag and forwards a label tap to the registered listener with the row
 * position. The adapter keeps the caller's list as given, so selection changes made elsewhere show
 * only after the caller notifies the adapter.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {


    public class LabelViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public LabelViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.ltv_theme);
        }
    }

    public interface OnItemClickListener {
        void  onItemClick(View view, int position);
    }


    /**
     * Held by reference, not copied, so any change to the caller's list needs a notify call on
     * this adapter before rows and count match.
     */
    private List<SortData.DataEntity> items;
    private Context context;
    /**
     * Must be set through setOnItemClickListener before any label is tapped, because the click
     * handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;


    public FilterSelectAdapter(Context context, List<SortData.DataEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener= onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates LabelViewHolder rows.
        final LabelViewHolder viewHolder = (LabelViewHolder) holder;
        final SortData.DataEntity item = items.get(position);
        // Both branches set text colour and background, so a recycled row never keeps the look of
        // the other state.
        if (item.isSelect()) {

            viewHolder.label.setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.label.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context,R.drawable.single_select_selected));
        } else {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.label_unselected));
            viewHolder.label.setBackgroundResource(R.drawable.single_select_unselected);
        }
        viewHolder.label.setText(item.getContent());
        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; it matches the item only while rows
                // are rebound after inserts or removals.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_select, parent, false));
    }
}
