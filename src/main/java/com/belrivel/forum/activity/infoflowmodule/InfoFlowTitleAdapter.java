/*
 * Shows one heading row in the info flow, binding the entity's title string to the TextView
 * inflated from infoflow_top_title.
 */
package com.belrivel.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

public class InfoFlowTitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, InfoFlowTitleAdapter.TitleViewHolder> {
    private Context context;
    private InfoFlowTitleModelEntity entity;

    public InfoFlowTitleAdapter(Context context, InfoFlowTitleModelEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is built on each call rather than cached.
        return new LinearLayoutHelper();
    }




    @Override
    public InfoFlowTitleModelEntity getEntity() {
        return entity;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain a view with id title, which the holder looks up.
        View itemView = LayoutInflater.from(context).inflate(R.layout.infoflow_top_title, parent, false);
        return new TitleViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // This fixed view type is returned for the single title row at every position; small, as the list (a
        // DelegateAdapter) folds each module's view type and index into one int.
        return 1099;
    }

    @Override
    public void onBindModuleViewHolder(@NonNull TitleViewHolder holder, int position, int type) {
        // The title field is read on every bind, so a changed value shows the next time the row is
        // bound; position and type are not used.
        holder.titleView.setText(entity.title);
    }

    @Override
    public int getItemCount() {
        // The module is always exactly one row.
        return 1;
    }



    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
