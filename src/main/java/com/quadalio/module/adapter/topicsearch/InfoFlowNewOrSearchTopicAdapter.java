/*
 * Shows one topic with a working follow label, reusing TopicViewHolder and item_info_flow_topic
 * from the rank module. On bind it runs the shared bind, shows the description only for
 * displayType 0, and sets the label text from the current follow flag. A tap on the label posts a
 * request through SideApi. Only on success is the flag flipped locally and the adapter re-bound,
 * so the label follows the server's answer, not the tap. A tap on the row opens the topic page
 * with the follow flag and offsetTotal.
 */
package com.quadalio.module.adapter.topicsearch;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.PaiTagActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.quadalio.module.adapter.topicrank.InfoFlowTopicRankAdapter.TopicViewHolder;

import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * Topic module 118: a topic of the newest list or of a search, with its follow button
 * (side/follow-topic switches the state). A tap opens the topic and tells it this row's position,
 * so a follow made there comes back as PaiNewTopicFollowEvent. displayType is the list's style.
 */
public class InfoFlowNewOrSearchTopicAdapter extends QfModuleAdapter<InfoFlowTopicEntity, TopicViewHolder> {

    private final Context mContext;
    private final InfoFlowTopicEntity topicEntity;
    private final int displayType;

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity topicEntity, int displayType) {
        this.mContext = context;
        this.topicEntity = topicEntity;
        this.displayType = displayType;
    }

    /**
     * Returns the same held object as getData(); a change made through it shows on the next bind.
     */
    public InfoFlowTopicEntity getTopicEntity() {
        return topicEntity;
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
        return 118;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_topic, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull final TopicViewHolder holder, int position, final int offsetTotal) {
        holder.bind(topicEntity);
        // Only displayType 0 shows the description; any other value hides it.
        holder.desc.setVisibility(displayType == 0 ? View.VISIBLE : View.GONE);
        // Only the value 1 counts as followed and shows 已关注; any other value shows the prompt +关注.
        holder.follow.setText(topicEntity.getIs_follow() == 1 ? "已关注" : "+关注");
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request is sent whether the topic is currently followed or not, with
                // the id as a string; the local state changes only in onSuc.
                ApiClient.getInstance().create(SideApi.class).followTopic("" + topicEntity.getId()).enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        // Flips 1 to 0 and any other value to 1; notifyDataSetChanged then re-runs
                        // bind, so the label text switches.
                        topicEntity.setIs_follow(topicEntity.getIs_follow() == 1 ? 0 : 1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                        // Transport failure: the flag stays as it was, and a network-error toast
                        // is shown.
                        Toast.makeText(mContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                        // The server answered, but not with success: the flag stays as it was, and
                        // the server's text is shown.
                        Toast.makeText(mContext, "" + response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiTagActivity.class);
                intent.putExtra(PaiTagActivity.TAG_ID, "" + topicEntity.getId());
                intent.putExtra("pai_follow_topic", topicEntity.getIs_follow());
                // The position sent is offsetTotal as of the last bind, captured in the final
                // parameter.
                intent.putExtra("pai_new_topic_item_position", offsetTotal);
                mContext.startActivity(intent);
            }
        });
    }
}
