/*
 * Shows a single heading row: onCreateViewHolder inflates item_info_flow_topic_header, and
 * onBindModuleViewHolder writes into its tv_topic_header view. The adapter holds no entity. The
 * text comes entirely from the app configuration, which is read on every bind, so a changed topic
 * name appears on the next rebind.
 */
package com.quadalio.module.adapter.topicheader;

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
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.skinlibrary.ConfigProvider;

/**
 * Topic module 1170: the heading row over the topic list ("全部" and the site's word for topic).
 */
public class InfoFlowTopicHeardAdapter extends QfModuleAdapter<Object, InfoFlowTopicHeardAdapter.HeaderViewHolder> {

    private final Context mContext;

    public InfoFlowTopicHeardAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the configuration holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1170;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_topic_header, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull HeaderViewHolder holder, int position, int offsetTotal) {
        // Prefixes the configured topic name with 全部; a configured name of 话题 would make the row
        // read "全部话题".
        holder.title.setText("全部" + ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getTopic_name());
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        /**
         * Keeps the title view found once per inflated row.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_topic_header);
        }
    }
}
