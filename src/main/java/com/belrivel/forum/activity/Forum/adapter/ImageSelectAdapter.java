/*
 * Shows a single-image picker as a RecyclerView list whose entries are either the "ADD" sentinel,
 * drawn as an add-picture tile, or an image path handed to ImageLoader. Tapping the add tile opens
 * MediaUploader limited to one file. The first result replaces the whole list through addData and
 * is then reported to OnImageSelectedListener. The delete icon resets the list to the sentinel
 * alone, so after a pick or a delete the list holds exactly one entry. The items list is the only
 * shared state, and every change to it is followed by notifyDataSetChanged.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RImageView;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows; the string "ADD" marks the add tile and any other string is
     * treated as an image path.
     */
    private List<String> items;
    private Context context;
    private int maxCount;
    public OnImageSelectedListener listener;
    private Activity activity;

    /**
     * The list starts with the sentinel alone, so a fresh adapter shows one add tile. The same
     * Activity is kept as both the inflation context and the activity field.
     */
    public ImageSelectAdapter(Activity context, int maxCount) {
        this.items = new ArrayList<>();
        this.context = context;
        this.activity = context;
        items.add("ADD");
        this.maxCount = maxCount;
    }

    /**
     * This replaces the list rather than appending to it. Passing one path turns the add tile into
     * that image, and passing an empty list leaves no row at all.
     */
    public void addData(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_classify_image, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OnImageSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public RImageView imageView;
        public RImageView deleteIcon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image);
            deleteIcon = itemView.findViewById(R.id.icon_pic_del);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // The path is captured at bind time by the click handlers below. Every change rebinds all
        // rows through notifyDataSetChanged, so the captured value stays in step with the list.
        final String path = items.get(position);
        // The literal is on the left, so a null path falls to the image branch instead of throwing
        // here.
        if ("ADD".equals(path)) {
            ImageLoader.INSTANCE.loadResource(viewHolder.imageView, R.mipmap.ic_posting_addpictures);
            viewHolder.deleteIcon.setVisibility(View.GONE);
        } else {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadUrlWithOptions(viewHolder.imageView, path, ImageOptions.Companion.defaultPlaceholder()
                    .build());
        }
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add tile opens the picker; tapping an image that is already shown does
                // nothing.
                if ("ADD".equals(path)) {
                    // The picker is reset and asked for at most one file, using source type 0 and
                    // the FORUM upload position.
                    MediaUploader.createReset().setSourceType(0)
                            .setMaxCount(1)
                            .setUploadPosition(Position.FORUM)
                            .startPicker(new PhotoResultListener() {
                                @Override
                                public void onResult(List<FileEntity> fileEntities) {
                                    // Only the first returned entity is used; an empty result
                                    // shows a failure toast and leaves the list unchanged.
                                    if (fileEntities.size() > 0) {
                                        FileEntity fileEntity = fileEntities.get(0);
                                        List<String> strings = new ArrayList<>();
                                        strings.add(fileEntity.getPath());
                                        // The sentinel is replaced by the picked path before the
                                        // listener runs, so the listener sees the adapter already
                                        // showing the image.
                                        addData(strings);
                                        if (listener != null) {
                                            listener.onFileSelected(fileEntity);
                                        }
                                    } else {
                                        Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        });
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is not consulted; the whole list goes back to the single add
                // tile.
                items.clear();
                items.add("ADD");
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the full FileEntity after a successful pick, not just its path.
     */
    public interface OnImageSelectedListener {
        void onFileSelected(FileEntity fileEntity);
    }
}
