/*
 * A single row of view type 131 whose only behavior is a tap that starts the forum search activity
 * by class name. The holder keeps no views, and binding reads nothing from the entity; the entity
 * is only handed back through getEntity.
 */
package com.quadalio.module.adapter.a_131;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Info-flow module 131: a search bar; a tap opens the forum search screen.
 */
public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, InfoFlowSearchAdapter.SearchViewHolder> {
    /**
     * Named as a string and resolved at tap time, so this class needs no compile-time reference to
     * the activity.
     */
    private static final String SEARCH_ACTIVITY = "com.belrivel.forum.activity.Forum.ForumSearchActivity";
    private final Context mContext;
    private final InfoFlowSearchEntity entity;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowSearchEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 131;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_search, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull SearchViewHolder holder, int position, int offsetTotal) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setClassName with a Context resolves the class within that context's package.
                Intent intent = new Intent().setClassName(mContext, SEARCH_ACTIVITY);
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so the flag is added only then.
                if (!(mContext instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Nothing is looked up; only the root view is used, as the click target.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
