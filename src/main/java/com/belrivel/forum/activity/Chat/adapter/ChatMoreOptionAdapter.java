/*
 * Shows the chat "more options" list, one row per label string, with a label text and an icon
 * background chosen by matching the label. The caller supplies the labels through setData and
 * receives clicks through an OptionSelectedListener. The gift label also drives a red dot. The dot
 * stays visible until the current user first taps that row, and the tap is remembered in
 * CacheManager under a key built from "chat_gift" plus the user's uid.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;

import java.util.List;

import app.database.user.UserManager;
import app.util2.cache.CacheManager;

public class ChatMoreOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> options;
    private OptionSelectedListener listener;

    public ChatMoreOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Until setData is called, options is null and the list shows no rows.
        if (options == null) {
            return 0;
        } else {
            return options.size();
        }
    }

    public void setListener(OptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // options is the same list object passed to setData, not a copy, so a caller that changes
        // it must call setData again.
        final String option = options.get(position);
        final OptionViewHolder viewHolder = (OptionViewHolder) holder;
        viewHolder.title.setText(option);
        // Only the listed labels set an icon background. A label matching no case still gets its
        // text, but this method sets no background for it.
        switch (option) {
            case "图片":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_image_selector));
                break;
            case "视频":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_video_selector));
                break;
            case "文件":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_file_selector));
                break;
            case "拍摄":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_takepic_selector));
                break;
            case "位置":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_location_selector));
                break;
            case "礼物":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_gift_selector));
                // The flag is kept per user. For uid 42 the key is "chat_gift42". A missing flag
                // reads as false, so the dot shows until the flag is stored as true.
                if (CacheManager.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false)) {
                    viewHolder.redDot.setVisibility(View.GONE);
                } else {
                    viewHolder.redDot.setVisibility(View.VISIBLE);
                }
                break;
            case "红包":
                viewHolder.icon.setBackground(context.getResources().getDrawable(R.drawable.chat_red_packet_selector));
                break;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap on the gift row writes the flag and hides the dot directly on
                // this holder, without a rebind. Every tap on any row still reaches the listener
                // below.
                if (option.equals("礼物") && !CacheManager.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false)) {
                    CacheManager.getInstance().putBoolean("chat_gift" + UserManager.getInstance().getUid(), true);
                    viewHolder.redDot.setVisibility(View.GONE);
                }
                // The listener is optional, so clicks before setListener only update the gift
                // flag.
                if (listener != null) {
                    listener.onOptionSelected(option);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_more_option, parent, false));
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView redDot;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_item_chat_more_option);
            title = itemView.findViewById(R.id.tv_item_chat_more_option);
            redDot = itemView.findViewById(R.id.red_circle_item_chat_more_option);
        }
    }

    /**
     * Replaces the whole list and redraws every row, because no finer change notice is given.
     */
    public void setData(List<String> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public interface OptionSelectedListener {

        void onOptionSelected(String option);
    }
}
