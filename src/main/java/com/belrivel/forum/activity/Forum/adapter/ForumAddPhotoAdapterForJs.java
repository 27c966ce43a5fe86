/*
 * Shows a growing image grid backed by a list the caller owns. Every pick appends to that list and
 * every delete removes from it in place, then the whole grid is rebound. The position equal to the
 * list size is always the add cell, so the item count is one more than the list. A pick builds a
 * fresh uploader from the page's options and caps it by the room left.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import app.image.ImageLoader;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;

import java.util.List;

/**
 * The image row of the full-page reply of a web page: one cell per picked file plus a trailing
 * "add" cell that opens the picker with the page's upload options (ReplyConfig.getOptions()).
 * Picked files are added to the list the screen hands in, which it uploads when publishing.
 */
public class ForumAddPhotoAdapterForJs extends RecyclerView.Adapter<ForumAddPhotoAdapterForJs.PhotoViewHolder> {
    private final Activity activity;
    private final List<FileEntity> fileList;
    /**
     * Kept so the upload options are read each time the add cell is tapped, not once at
     * construction.
     */
    private final ReplyConfig replyConfig;

    public ForumAddPhotoAdapterForJs(Activity activity, List<FileEntity> fileList, ReplyConfig replyConfig) {
        this.activity = activity;
        this.fileList = fileList;
        this.replyConfig = replyConfig;
    }

    @Override
    public int getItemCount() {
        // One extra cell for adding; with an empty list the grid shows only the add cell.
        return fileList.size() + 1;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(activity).inflate(R.layout.old_forum_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Holders are recycled, so the center icon and progress bar are hidden on every bind,
        // whichever kind of cell this holder showed before.
        holder.centerIcon.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        // The last position is the add cell; any other position maps straight to the same index in
        // fileList.
        if (position == fileList.size()) {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ImageLoader.INSTANCE.loadResource(holder.image, R.mipmap.ic_photoboard_add_nomal);
            holder.image.setOnClickListener(v -> pick());
        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.INSTANCE.loadUrl(holder.image, fileList.get(position).getPath());
            // Clears a listener a recycled holder may carry from an earlier add cell, so tapping a
            // picture never opens the picker.
            holder.image.setOnClickListener(null);
            holder.deleteIcon.setOnClickListener(v -> {
                // Reads the holder's current position at tap time rather than the bound position,
                // since earlier removals shift the indices; notifyDataSetChanged then rebinds
                // every cell, the add cell included.
                fileList.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            });
        }
    }

    /** Opens the picker for what is left of the page's upload count. */
    private void pick() {
        MediaUploader uploader = MediaUploader.createReset().setJsOptions(replyConfig.getOptions()).setSkipUpload(false);
        // Room left, e.g. a maximum of 9 with 3 files already picked leaves 6.
        int left = uploader.getMaxCount() - fileList.size();
        // At or past the maximum the picker is not opened, and a toast states the maximum count
        // instead.
        if (left <= 0) {
            Toast.makeText(activity, "最多上传" + uploader.getMaxCount() + "个附件", Toast.LENGTH_SHORT).show();
            return;
        }
        // Lowering the maximum to the room left keeps one pick from pushing the list past the
        // page's limit; the results are appended after the files already in the list.
        uploader.setMaxCount(left).startPicker(new PhotoResultListener() {
            @Override
            public void onResult(List<FileEntity> fileEntities) {
                fileList.addAll(fileEntities);
                notifyDataSetChanged();
            }
        });
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteIcon;
        ImageView centerIcon;
        View progressBar;

        PhotoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            deleteIcon = view.findViewById(R.id.icon_pic_del);
            centerIcon = view.findViewById(R.id.imv_center);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
