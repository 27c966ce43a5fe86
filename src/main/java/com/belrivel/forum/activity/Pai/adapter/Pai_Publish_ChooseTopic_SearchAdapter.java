/*
 * Shows topic search results as rows followed by one footer row, so the last position always
 * belongs to the footer. The caller owns the topics list: addData grows it and clear empties it,
 * while setFooterState redraws only the last row. A tap on a topic row goes through choose, which
 * hands the topic back and ends the screen. The footer's retry first resets the footer to loading,
 * then sends the handler the message that retryMessage returns.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.belrivel.forum.databinding.ItemPaiChoosetopicRecentlyBinding;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

import app.image.ImageLoader;

/**
 * The topics found for the typed words, then a footer: 1 loading more, 2 no more, 3 failed (a tap
 * asks the handler to search again). A tap on a topic hands it to the caller: the waiting
 * DataCallback if there is one, else the result "pai_name" ("#name#"), and closes the screen.
 */
public class Pai_Publish_ChooseTopic_SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: the position equal to topics.size() is the footer, and every lower position is a
     * topic.
     */
    protected static final int TYPE_TOPIC = 0;
    protected static final int TYPE_FOOTER = 1;

    protected final Context context;
    protected final List<InfoFlowTopicEntity> topics;
    protected final Handler handler;
    protected final Activity activity;
    /**
     * Footer display state, starting at 1 so a fresh list shows the loading footer; any value
     * other than 1, 2 or 3 hides every footer part.
     */
    private int footerState = 1;

    public Pai_Publish_ChooseTopic_SearchAdapter(Context context, List<InfoFlowTopicEntity> topics, Handler handler, Activity activity) {
        this.context = context;
        this.topics = topics;
        this.handler = handler;
        this.activity = activity;
    }

    /**
     * A null list is ignored; otherwise the rows are appended to the caller's list and the whole
     * list is redrawn, footer included.
     */
    public void addData(List<InfoFlowTopicEntity> list) {
        if (list != null) {
            topics.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        topics.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer sits at getItemCount() - 1, which equals topics.size(); with 4 topics that is
        // position 4, and only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /** The message the footer's retry sends to the handler. */
    protected int retryMessage() {
        return Pai_Publish_ChooseTopicActivity.SEARCHTRYAGAIN;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty result still shows it.
        return topics.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == topics.size() ? TYPE_FOOTER : TYPE_TOPIC;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_FOOTER ? LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)
                : ItemPaiChoosetopicRecentlyBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            bindFooter(holder.itemView);
            return;
        }
        // Only positions below topics.size() reach this line, so the index is valid for the list.
        final InfoFlowTopicEntity topic = topics.get(position);
        ItemPaiChoosetopicRecentlyBinding item = ItemPaiChoosetopicRecentlyBinding.bind(holder.itemView);
        item.chooseTopicRecentTvName.setText("#" + topic.getTitle() + "#");
        item.chooseTopicRecentTvDescription.setText(topic.getDesc());
        ImageLoader.INSTANCE.loadUrl(item.ivChooseTopicRecent, "" + topic.getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(topic);
            }
        });
    }

    protected void choose(InfoFlowTopicEntity topic) {
        // A waiting listener is cleared right after it gets the topic, so each listener receives
        // one choice. With no listener, the title goes back wrapped in # marks as the activity
        // result. Either way the screen then closes.
        if (Pai_Publish_ChooseTopicActivity.dataListener != null) {
            Pai_Publish_ChooseTopicActivity.dataListener.getData(topic);
            Pai_Publish_ChooseTopicActivity.dataListener = null;
        } else {
            Intent data = new Intent();
            data.putExtra("pai_name", "#" + topic.getTitle() + "#");
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }

    private void bindFooter(View footer) {
        footer.findViewById(R.id.pro_footer).setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
        footer.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
        View again = footer.findViewById(R.id.tv_footer_again);
        again.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to 1 first hides the retry button and shows the loading parts before
                // the handler is asked to search again.
                setFooterState(1);
                handler.sendEmptyMessage(retryMessage());
            }
        });
    }
}
