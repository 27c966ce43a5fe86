/*
 * Shows keyword reply entries. The first row is a heading, shown without a number and not
 * clickable; later rows are numbered from 1 and pass their title to OnKeywordClickListener when
 * tapped. Each title is coloured from the entry's colour string, with or without a leading '#', or
 * with a default colour when none is given. setKeywords keeps the caller's list itself rather than
 * copying it.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter {

    private List<KeyWordReplyEntity> keywords = new ArrayList<>();
    private Context context;
    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list passed to setKeywords gives zero rows instead of an exception.
        return keywords == null ? 0 : keywords.size();
    }

    public void setKeywords(List<KeyWordReplyEntity> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    public void setListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
        final KeyWordReplyEntity entity = keywords.get(position);
        // For the list [heading, A, B] the rows read "heading", "1.A" and "2.B".
        if (position != 0) {
            keywordViewHolder.titleView.setText(position + "." + entity.getTitle());
        } else {
            keywordViewHolder.titleView.setText(entity.getTitle() + "");
        }
        String color = entity.getColor();
        if (color != null && !TextUtils.isEmpty(color)) {
            // A value without '#' gets one added, so "FF0000" is parsed as "#FF0000";
            // Color.parseColor throws IllegalArgumentException on text it cannot parse.
            if (color.contains("#")) {
                keywordViewHolder.titleView.setTextColor(Color.parseColor(color));
            } else {
                keywordViewHolder.titleView.setTextColor(Color.parseColor("#" + color));
            }
        } else {
            keywordViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_222222));
        }

        // Click handlers are attached only if a listener was set before this row was bound.
        if (listener != null && position != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onKeywordClick(entity.getTitle());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeywordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_textview, parent, false));
    }

    /**
     * Finds its TextView through BaseView's getView.
     */
    public static class KeywordViewHolder extends BaseView {

        public TextView titleView;

        public KeywordViewHolder(View rootView) {
            super(rootView);
            titleView = (TextView) getView(R.id.textview);
        }
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }

}
