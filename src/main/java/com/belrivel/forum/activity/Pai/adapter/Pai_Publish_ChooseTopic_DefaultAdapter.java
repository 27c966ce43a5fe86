/*
 * Shows the default topic list as sticky-header sections on top of the search adapter. It reuses
 * that adapter's topics list, footer row, retry message and click handling through choose.
 * addTopics keeps pinned topics ahead of the others. getHeaderId groups rows by topic type, so
 * StickyRecyclerHeadersDecoration draws one header per run of equal ids.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.belrivel.forum.databinding.ItemPaiChoosetopicHotBinding;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import app.image.ImageLoader;

/**
 * The topics offered before anything is typed: the pinned ones (type 1) under the sticky header
 * "热门", then the others (type 2) under "最新". Header ids are the topic types; the footer has none.
 */
public class Pai_Publish_ChooseTopic_DefaultAdapter extends Pai_Publish_ChooseTopic_SearchAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public Pai_Publish_ChooseTopic_DefaultAdapter(Context context, List<InfoFlowTopicEntity> topics, Handler handler, Activity activity) {
        super(context, topics, handler, activity);
    }

    /** Pinned topics go after the pinned ones already shown, the others at the end. */
    public void addTopics(List<InfoFlowTopicEntity> pinned, List<InfoFlowTopicEntity> others, int itemCount) {
        // Counts the leading type-1 topics to find where the pinned ones end, so pinned topics
        // must sit at the front. With types [1, 1, 2, 2] and one new pinned topic, it is inserted
        // at index 2, giving [1, 1, new, 2, 2].
        int firstOther = 0;
        while (firstOther < topics.size() && topics.get(firstOther).getType() == 1) {
            firstOther++;
        }
        topics.addAll(firstOther, pinned);
        topics.addAll(others);
        // A full notifyDataSetChanged is used because inserts happen in two places.
        notifyDataSetChanged();
    }

    @Override
    protected int retryMessage() {
        return Pai_Publish_ChooseTopicActivity.TRYAGAIN;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row is left entirely to the superclass; every other position indexes topics
        // directly.
        if (getItemViewType(position) == TYPE_FOOTER) {
            super.onBindViewHolder(holder, position);
            return;
        }
        final InfoFlowTopicEntity topic = topics.get(position);
        ItemPaiChoosetopicHotBinding item = ItemPaiChoosetopicHotBinding.bind(holder.itemView);
        item.chooseTopicHotTvName.setText("#" + topic.getTitle() + "#");
        item.chooseTopicHotTvDescription.setText(topic.getDesc());
        // Prefixing "" turns a null icon into the string "null" rather than passing null.
        ImageLoader.INSTANCE.loadUrl(item.ivChooseTopicHot, "" + topic.getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(topic);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new RecyclerView.ViewHolder(ItemPaiChoosetopicHotBinding.inflate(LayoutInflater.from(context), parent, false).getRoot()) {
        };
    }

    @Override
    public long getHeaderId(int position) {
        // Positions at or past topics.size() get -1. A topic row returns its type, so a change of
        // type starts a new section.
        return position < topics.size() ? topics.get(position).getType() : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        TextView header = new TextView(context);
        // Padding is in pixels, so the header's spacing does not scale with screen density.
        header.setPadding(24, 12, 24, 12);
        header.setBackgroundColor(0xFFF5F5F5);
        return new RecyclerView.ViewHolder(header) {
        };
    }

    /**
     * Any header id other than 1 is labelled 最新.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getHeaderId(position) == 1 ? "热门" : "最新");
    }
}
