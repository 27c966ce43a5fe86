/*
 * Shows a RecyclerView of recommended videos as cover images, and tapping one opens its detail
 * screen. The constructor keeps a reference to the caller's list rather than copying it, so
 * changes to that list only appear after a notify call. onCreateViewHolder inflates one row layout
 * and wraps it in VideoViewHolder, which finds the row's single ImageView. onBindViewHolder then
 * loads that position's cover into the ImageView and sets the tap target.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.qianfanyun.base.entity.pai.newpai.PaiRecommendVideoEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.StringUtils2;

import java.util.List;

public class VideoRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PaiRecommendVideoEntity> videos;
    private Context context;
    private LayoutInflater inflater;

    public VideoRecommendAdapter(Context context, List<PaiRecommendVideoEntity> videos) {
        this.context = context;
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only VideoViewHolder rows are bound, and onCreateViewHolder creates no other type, so
        // holders made here always pass this check.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            // An empty image URL skips the load and leaves the ImageView untouched. Otherwise the
            // color_f2f2f2 resource is shown both while loading and on error.
            if (!StringUtils2.isEmpty(videos.get(position).getImgUrl())) {
                ImageLoader.instance.loadUriWithOptions(viewHolder.imageView, Uri.parse(videos.get(position).getImgUrl()),
                        ImageOptions.Companion.builder().placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).build());
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the video id as a string under the extra key "id".
                    // For example, id 17 becomes "17" by appending an empty string.
                    Intent intent = new Intent(context, PaiDetailActivity.class);
                    intent.putExtra("id", videos.get(position).getId() + "");
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.item_video_recommend, parent, false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // The lookup runs once per holder, so binding only reuses the stored ImageView and
            // does not search the row again.
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

}
