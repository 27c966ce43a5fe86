/*
 * Binds one row per filter kind, each holding a nested four-column grid driven by its own
 * FilterSelectAdapter, created anew on every bind. The selection state lives in the option objects
 * themselves, so it survives rebinds. A tap posts the tapped option on the application bus with
 * the kind's sortid attached. A kind with no options gets an empty grid, and a null kinds list
 * shows nothing.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.SortData;

import app.forum.publish.ForumSortParams;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the board's filter popup: a row per classify kind, with its options as labels. A tap
 * selects one option of the kind (a second tap clears it) and posts the option on the bus as a
 * "fliter_select" ForumSortParams, which FilterPopup collects.
 */
public class FilterContentAdapter extends RecyclerView.Adapter<FilterContentAdapter.KindViewHolder> {
    private Context context;
    private List<ForumPlateFilterEntity.DataEntity> kinds;

    public FilterContentAdapter(Context context, List<ForumPlateFilterEntity.DataEntity> kinds) {
        this.context = context;
        this.kinds = kinds;
    }

    static class KindViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RecyclerView options;

        KindViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_classify_name);
            options = itemView.findViewById(R.id.rv_select);
        }
    }

    @Override
    public KindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KindViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_content, parent, false));
    }

    @Override
    public void onBindViewHolder(KindViewHolder holder, int position) {
        final ForumPlateFilterEntity.DataEntity kind = kinds.get(position);
        holder.name.setText(kind.getTitle());
        // A kind without options gets an empty list, so the inner adapter and the tap handler here
        // never see null.
        final List<SortData.DataEntity> options = kind.getSelect() != null ? kind.getSelect() : new ArrayList<>();
        final FilterSelectAdapter adapter = new FilterSelectAdapter(context, options);
        adapter.setOnItemClickListener(new FilterSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                SortData.DataEntity option = options.get(index);
                // The new state is read before every option of the kind is cleared, which gives
                // single choice. Tapping an unselected option selects only it; tapping the
                // selected one leaves the kind with none.
                boolean select = !option.isSelect();
                for (SortData.DataEntity other : options) {
                    other.setSelect(false);
                }
                option.setSelect(select);
                // The kind's sortid is stored on the option, so the posted option carries which
                // kind it belongs to.
                option.setSortid(kind.getSortid());
                adapter.notifyDataSetChanged();
                ForumSortParams params = new ForumSortParams();
                params.setSearchKey("fliter_select");
                params.setSortData(option);
                // The option is posted even when the tap cleared it, with isSelect false, so
                // receivers also learn of a deselection.
                MyApplication.getBus().post(params);
            }
        });
        holder.options.setLayoutManager(new GridLayoutManager(context, 4));
        holder.options.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return kinds == null ? 0 : kinds.size();
    }
}
