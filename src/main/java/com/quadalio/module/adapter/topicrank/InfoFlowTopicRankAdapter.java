/*
 * Presents one topic as a one-row vlayout section. The row is inflated from item_info_flow_topic
 * into a TopicViewHolder, whose bind writes the icon, the #-wrapped name and the description. This
 * adapter then hides the follow label and makes the whole row open PaiTagActivity for the topic.
 * TopicViewHolder and its views are public so that InfoFlowNewOrSearchTopicAdapter can reuse the
 * same row and handle the follow label itself.
 */
package com.quadalio.module.adapter.topicrank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.PaiTagActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import app.image.ImageLoader;

/**
 * Topic module 117: one topic of the ranking (icon, name, description); a tap opens the topic.
 */
public class InfoFlowTopicRankAdapter extends QfModuleAdapter<InfoFlowTopicEntity, InfoFlowTopicRankAdapter.TopicViewHolder> {

    private final Context mContext;
    private final InfoFlowTopicEntity topicEntity;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity topicEntity) {
        this.mContext = context;
        this.topicEntity = topicEntity;
    }

    @Override
    public InfoFlowTopicEntity getData() {
        return topicEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 117;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_topic, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull TopicViewHolder holder, int position, int offsetTotal) {
        holder.bind(topicEntity);
        // The shared bind never touches the follow label, so each adapter decides about it; here
        // it is always hidden.
        holder.follow.setVisibility(View.GONE);
        // The listener is replaced on each bind and reads topicEntity only when tapped, so it
        // sends the follow state current at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiTagActivity.class);
                // The id travels as a string under PaiTagActivity.TAG_ID; the follow flag goes as
                // the value getIs_follow() returns.
                intent.putExtra(PaiTagActivity.TAG_ID, "" + topicEntity.getId());
                intent.putExtra("pai_follow_topic", topicEntity.getIs_follow());
                // No FLAG_ACTIVITY_NEW_TASK is added, so mContext must be an Activity context for
                // this call to start the page.
                mContext.startActivity(intent);
            }
        });
    }

    /** The row of one topic, shared by the topic modules. */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView desc;
        public final TextView follow;

        /**
         * Looks up the four views once; bind and both topic adapters then reach them through these
         * fields.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_topic_icon);
            title = itemView.findViewById(R.id.tv_topic_title);
            desc = itemView.findViewById(R.id.tv_topic_desc);
            follow = itemView.findViewById(R.id.tv_topic_follow);
        }

        public void bind(InfoFlowTopicEntity topic) {
            ImageLoader.INSTANCE.loadUrl(icon, "" + topic.getIcon());
            // Wraps the name in hash signs, so a topic titled Travel shows as #Travel#.
            title.setText("#" + topic.getTitle() + "#");
            desc.setText(topic.getDesc());
        }
    }
}
