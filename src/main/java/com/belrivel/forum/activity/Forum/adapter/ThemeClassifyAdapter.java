/*
 * Shows each TypesBean in the list as a label chip in a RecyclerView and reports taps to an
 * OnItemClickListener with the tapped position. Each chip is styled as selected or unselected from
 * the bean's own isSelect flag. Selection state therefore lives in the beans: to change the
 * highlight, update the beans and have the adapter rebind them.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.labelLayout.SingleLabelTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

public class ThemeClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list, held by reference; getItemCount and onBindViewHolder read it directly, so
     * changes to it show only after the adapter is notified.
     */
    private List<TypesBean> items;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the item layout's parameters without
        // adding the view, because RecyclerView adds it itself.
        return new ThemeViewHolder(inflater.inflate(R.layout.item_theme, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ThemeViewHolder  viewHolder = (ThemeViewHolder) holder;
        TypesBean entity = items.get(position);
        // Both branches set the colour and the background, so a recycled holder never keeps the
        // styling of the item it showed before.
        if (entity.isSelect()) {
            viewHolder.label.setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.label.setBackgroundResource(R.drawable.label_selected_themecolor);
        } else {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.label_unselected));
            viewHolder.label.setBackgroundResource(R.drawable.label_unselected);
        }
        viewHolder.label.setText(entity.getTypename());
        viewHolder.label.setTextSize(15);
        // The position reported is the one captured at bind time, so after items are inserted or
        // removed the holder has to be rebound for it to match.
        viewHolder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    public ThemeClassifyAdapter(Context context, List<TypesBean> items){
        this.context=context;
        this.items=items;
        // Created once from the constructor's context and reused for every inflate.
        inflater = LayoutInflater.from(context);

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder{
        private SingleLabelTextView label;

        public ThemeViewHolder(View view) {
            super(view);
            // The layout item_theme must hold ltv_theme as a SingleLabelTextView, or this cast
            // throws.
            label=(SingleLabelTextView)view.findViewById(R.id.ltv_theme);
        }
    }

}
