/*
 * Supplies a single-row module that hosts the works strip inside a larger vlayout page. The row
 * holds a nested horizontal RecyclerView. Each bind builds a fresh PersonWorksItemAdapter over the
 * entity's nums and hands the list the caller's RecycledViewPool, so item views can be reused
 * across the nested lists that share it. The entity is fixed at construction and returned by
 * getItem.
 */
package com.belrivel.forum.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.PersonWorksItemEntity;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class PersonWorksModuleAdapter extends QfModuleAdapter<PersonWorksItemEntity, PersonWorksModuleAdapter.HeaderViewHolder> {

    private PersonWorksItemEntity entity;
    private Context context;
    private RecyclerView.RecycledViewPool pool;

    public PersonWorksModuleAdapter(Context context, PersonWorksItemEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public int getItemViewType(int position) {
        return 152;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this module's rows with a LinearLayoutHelper, one after another; here
        // there is only the single row.
        return new LinearLayoutHelper();
    }

    @Override
    public PersonWorksItemEntity getItem() {
        return entity;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_above_picture, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position, int subPosition) {
        // Nothing is set when the entity is null or its list is null or empty, and the nested list
        // is left as it was.
        if (entity != null) {
            List<PersonWorksItemEntity.NumsEntity> nums = entity.getNums();
            if (nums != null && nums.size() > 0) {
                // A new layout manager and adapter are made on each bind. LinearLayout.HORIZONTAL
                // has the same value as RecyclerView.HORIZONTAL, so the entries scroll sideways.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
                PersonWorksItemAdapter adapter = new PersonWorksItemAdapter(context, nums);
                holder.rv.setLayoutManager(linearLayoutManager);
                holder.rv.setRecycledViewPool(pool);
                // Tells the nested list that its own size does not depend on the adapter's
                // content, so content changes need not trigger a full relayout.
                holder.rv.setHasFixedSize(true);
                holder.rv.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topView_item_above_picture)
        public ClassicModuleTopView topView;
        @BindView(R.id.rv_item_above_picture)
        public RecyclerView otherRv;
        @BindView(R.id.rv_item)
        public RecyclerView rv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The inflated layout also carries a top view and a second list. They are hidden once
            // here, at creation, so rv is the only part shown.
            topView.setVisibility(View.GONE);
            otherRv.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);

        }

    }
}
