/*
 * Shows local videos being compressed and uploaded, one row per entity with a cover taken from its
 * file path, a duration, a status text and a progress bar. Callers pass a numeric id to the
 * setters, which find the row, change its state or progress and redraw the list, ignoring ids that
 * are not present. In state 1 the bar fills its first half from compress progress, and in state 2
 * it fills its second half from upload progress.
 */
package com.belrivel.forum.activity.Pai.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.video.VideoUploadStateEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VideoUploadStateEntity> videos = new ArrayList<>();//本地保存一份视频上传信息

    public UploadVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Scans the list and compares the decimal text of id with each getId value, so id 42 matches
     * "42". Returns the first match, or -1, which every caller treats as nothing to do.
     */
    public int getPositionById(long id) {
        for (int i = 0; i < videos.size(); i++) {
            if (String.valueOf(id).equals(videos.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the live list, so the caller's edits show up after the next notify.
     */
    public List<VideoUploadStateEntity> getVideos() {
        return videos;
    }

    public void setCompressProgress2(long id, double progress) {
        int index = getPositionById(id);
        if (index < 0) {
            return;
        }
        videos.get(index).setState(1);
        videos.get(index).setCompressProgress(progress);
        notifyDataSetChanged();
    }

    public void removeById(long id) {
        int index = getPositionById(id);
        if (index < 0) {
            return;
        }
        videos.remove(index);
        // Only the removed row is reported, so the rows after it shift up instead of all rows
        // being rebound.
        notifyItemRemoved(index);
    }

    public void setUploadProgress2(long id, double progress) {
        int index = getPositionById(id);
        if (index < 0) {
            return;
        }
        videos.get(index).setState(2);
        videos.get(index).setUploadProgress(progress);
        notifyDataSetChanged();
    }

    public void setWaitingForUpload(long id) {
        int index = getPositionById(id);
        if (index < 0) {
            return;
        }
        videos.get(index).setState(1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UploadVideoViewHolder) {
            VideoUploadStateEntity videoUploadStateEntity = videos.get(position);
            UploadVideoViewHolder viewHolder = (UploadVideoViewHolder) holder;
            // The path becomes a file URI for the cover, and the same grey color is shown while
            // loading and on error.
            ImageLoader.Companion.loadUriWithOptions(viewHolder.sdvCover, Uri.parse("file://" + videoUploadStateEntity.getPath()), ImageOptions.Companion.builder().placeholder(R.color.color_grey_no_image).error(R.color.color_grey_no_image).build());
            viewHolder.tvDuration.setText(videoUploadStateEntity.getDuration());
            // Rows in any other state get only their cover and duration set here.
            if (videoUploadStateEntity.getState() == 1) {
                viewHolder.tvState.setText("压缩中...");
                // Compress progress from 0 to 1 maps to 0 to 50, so 0.4 gives 20. Anything above 1
                // is capped at 50.
                viewHolder.progressbar.setProgress(videoUploadStateEntity.getCompressProgress()<=1?(int) (videoUploadStateEntity.getCompressProgress() * 50):50);
                viewHolder.tvSize.setText("等待上传");
            } else if (videoUploadStateEntity.getState() == 2) {
                viewHolder.tvState.setText("上传中...");
                // Upload progress maps to 50 to 100, so 0.4 gives 70. Anything above 1 shows 100.
                viewHolder.progressbar.setProgress(videoUploadStateEntity.getUploadProgress()<=1?(int) (videoUploadStateEntity.getUploadProgress() * 50+50):100);
                // Shows sent size over total size. For example, fileSize 2048.7 and progress 0.25
                // give "512KB/2048KB", since both values are truncated to int.
                viewHolder.tvSize.setText((int) (videoUploadStateEntity.getFileSize() * videoUploadStateEntity.getUploadProgress()) + "KB/" + (int) videoUploadStateEntity.getFileSize() + "KB");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_video, parent, false);
        return new UploadVideoViewHolder(view);
    }

    /**
     * Moves the row to state 2 and stores the size that the row text later multiplies by upload
     * progress.
     */
    public void setUploadStarted(long id, double size) {
        int index = getPositionById(id);
        if (index < 0) {
            return;
        }
        videos.get(index).setState(2);
        videos.get(index).setFileSize(size);
        notifyDataSetChanged();
    }


    public class UploadVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_cover)
        public ImageView sdvCover;
        @BindView(R.id.tv_duration)
        public TextView tvDuration;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;

        public UploadVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Keeps the given list itself rather than a copy and redraws every row. A null list would fail
     * at the next getItemCount.
     */
    public void setData(List<VideoUploadStateEntity> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }
}
