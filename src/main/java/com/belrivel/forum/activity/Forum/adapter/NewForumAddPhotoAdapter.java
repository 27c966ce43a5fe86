/*
 * Backs the photo grid of a post editor. fileList holds the picked files, and one extra trailing
 * cell acts as the add button, so there is always one more item than files. Tapping the add cell
 * opens MediaUploader's picker, capped by the remaining upload quota. Each result is queued on the
 * shared UploadTaskGroup and appended to fileList. Each photo cell subscribes to its FileEntity's
 * upload events and redraws its status icon and progress bar through updateUploadView. Delete,
 * preview removal and drag moves all edit fileList in place, and setData swaps in the caller's
 * list and entity before a full refresh.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.explosion.ExplosionField;
import com.belrivel.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.belrivel.forum.newforum.callback.ChooseImageTouchCallbackForPublish;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;

import app.common.DataCallback;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.ModuleUtils;
import app.setting.base.AppSettings;
import app.image.ImageLoader;
import app.util2.Logger;
import app.forum.publish2.UploadTaskGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 添加图片的Adapter
 */
public class NewForumAddPhotoAdapter extends RecyclerView.Adapter implements ChooseImageTouchCallbackForPublish.ItemTouchAdapter {
    /**
     * 图片
     */
    public static final int TYPE_PHOTO = 2;
    /**
     * 添加图片
     */
    public static final int TYPE_ADD = 1;
    /**
     * Animates a photo's image through explode when its delete icon is tapped.
     */
    private ExplosionField explosionField;
    /**
     * 要上传的文件列表
     */
    public List<FileEntity> fileList = new ArrayList<>();
    /**
     * Entity passed to setData; read only through getImgTextEntity, which the picker callback
     * logs.
     */
    private NewAddImgTextEntity imgTextEntity;
    /**
     * Screen width in pixels, read once in the constructor and used to size every cell to a
     * quarter of the screen.
     */
    private int screenWidth;
    private Context context;
    /**
     * 上传图片的uploader
     */
    public UploadTaskGroup uploader;
    private Activity activity;
    /**
     * Caller's list of image-text entities, kept by reference; getImageCount sums image paths
     * across all of them to enforce the upload limit.
     */
    private List<NewAddImgTextEntity> imgTextEntities;

    /**
     * The same Activity serves as both context and activity, and the screen width is read here
     * only, so cell size stays fixed for the adapter's lifetime.
     */
    public NewForumAddPhotoAdapter(Activity activity, ExplosionField explosionField, UploadTaskGroup uploader, List<NewAddImgTextEntity> imgTextEntity) {
        this.explosionField = explosionField;
        this.context = activity;
        this.activity = activity;
        this.imgTextEntities = imgTextEntity;
        this.uploader = uploader;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to fileList.size() is the trailing add cell: with 3 files, positions 0
        // to 2 are photos and 3 is the add button.
        if (position == fileList.size()) {
            return TYPE_ADD;//图片列表添加一个元素当做添加图片按钮
        } else
            return TYPE_PHOTO;//其余都是图片,最后哟一个元素为添加按钮
    }

    @Override
    public int getItemCount() {
        // Always one more than fileList, so an empty list still shows the add cell.
        return fileList.size() + 1;//图片列表添加一个元素当做添加图片按钮
    }

    /**
     * Returns the live list rather than a copy, so callers see and share later edits.
     */
    public List<FileEntity> getFiles() {
        return fileList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // One holder type serves both view types, so each bind resets the visibility, scale type
        // and listeners that the other type may have left on a recycled holder.
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        // Each cell is a square a quarter of the screen wide, less 14 px; on a 1080 px screen that
        // is 270 - 14 = 256 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 4 - 14, screenWidth / 4 - 14);
        holder.image.setVisibility(View.VISIBLE);
        holder.container.setLayoutParams(params);
        // Set on every holder, but only reachable for photos, because the add branch hides the
        // delete icon.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding both icons first keeps them from staying on screen while the image is
                // exploded.
                v.setVisibility(View.INVISIBLE);
                holder.centerIcon.setVisibility(View.GONE);
                explosionField.explode(holder.image);
                // The position is read at click time rather than taken from the bound position, and
                // the removal is announced at once, so a second delete before the refresh below
                // still reads the right position.
                int removed = holder.getAdapterPosition();
                fileList.remove(removed);
                notifyItemRemoved(removed);
                // After 490 ms a full refresh rebinds every remaining cell, so each one picks up
                // its new position once the removal has had time to play.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 490);
            }
        });
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ImageLoader.INSTANCE.loadResource(holder.image, R.mipmap.ic_photoboard_add_nomal);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks the picker once the count across all image-text entities reaches the
                    // configured per-post limit, and shows a toast with that limit instead.
                    if (getImageCount() >= AppSettings.getInstance().getBbsUploadNum()) {
                        Toast.makeText(getContext(NewForumAddPhotoAdapter.this), "单帖最多上传" + AppSettings.getInstance().getBbsUploadNum() + "个附件", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The source type is 0 normally and -1 when the camera is forbidden for forum
                    // use.
                    int finalMaxImageNum = 0;
                    if (ModuleUtils.isCameraForbidden(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                        finalMaxImageNum = -1;
                    }
                    // The max count is the remaining quota: with a limit of 9 and 4 images already
                    // counted, the picker allows 5 more. Compression is off and upload is not
                    // skipped.
                    MediaUploader.createReset()
                            .setSourceType(finalMaxImageNum)
                            .setSkipUpload(false)
                            .setCompressEnabled(false)
                            .setMaxCount(AppSettings.getInstance().getBbsUploadNum() - getImageCount())
                            .startPicker(new PhotoResultListener() {
                                @Override
                                public void onResult(List<FileEntity> fileEntities) {
                                    // Each picked file is queued for upload before it joins the
                                    // grid. One full refresh afterwards redraws all cells,
                                    // including the add cell, which has shifted to the end.
                                    for (FileEntity fileEntity : fileEntities) {
                                        uploader.addEveryUploadFileTask(fileEntity);
                                        fileList.add(fileEntity);
                                    }
                                    Logger.d("imagePath" + getImgTextEntity(NewForumAddPhotoAdapter.this).getImagePath().size());
                                    notifyDataSetChanged();
                                }
                            });
                }
            });
            // The add cell shows no status icon, progress bar or delete icon.
            holder.centerIcon.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
        }
        if (getItemViewType(position) == TYPE_PHOTO) {
            // Photo positions run from 0 to fileList.size() - 1, so the position indexes fileList
            // directly.
            final FileEntity fileEntity = fileList.get(position);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.INSTANCE.loadUrl(holder.image, fileEntity.getPath());
            // Each bind replaces the entity's listener, so upload events reach only the holder
            // that last bound this file.
            fileEntity.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double percent) {
                    // The maximum is set to 100 and the fraction is scaled to match, so a percent
                    // of 0.42 shows as 42.
                    holder.progressBar.setMProgress(100);
                    holder.progressBar.setProgress((int) (percent * 100));
                }

                @Override
                public void onUploadStateChange(FileEntity changedEntity) {
                    // Goes through the static helper, which calls updateUploadView with this
                    // holder's views.
                    refreshUploadState(NewForumAddPhotoAdapter.this, fileEntity, holder.centerIcon, holder.progressBar);

                }
            });
            // Draws the current upload state at once, since the listener only reports later
            // changes.
            updateUploadView(fileEntity, holder.centerIcon, holder.progressBar);
            // 图片的点击事件
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview with the shared list and the cell's current position. The
                    // index returned by the callback is removed from fileList and the grid is
                    // fully refreshed.
                    int currentPos = holder.getAdapterPosition();
                    PhotoAndVideoPreviewActivity.navToActivity(getContext(NewForumAddPhotoAdapter.this), fileList, currentPos, new DataCallback<Integer>() {
                        @Override
                        public void getData(Integer integer) {
                            fileList.remove(integer.intValue());
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }

    /**
     * Static accessors expose adapter fields to callers holding only the adapter.
     */
    public static ExplosionField getExplosionField(NewForumAddPhotoAdapter adapter) {
        return adapter.explosionField;
    }

    public static Context getContext(NewForumAddPhotoAdapter adapter) {
        return adapter.context;
    }

    public static NewAddImgTextEntity getImgTextEntity(NewForumAddPhotoAdapter adapter) {
        return adapter.imgTextEntity;
    }

    /**
     * Static route into updateUploadView, used by each photo's upload listener.
     */
    public static void refreshUploadState(NewForumAddPhotoAdapter adapter, FileEntity fileEntity, ImageView statusImg, JsReplyProgressBar progressBar) {
        adapter.updateUploadView(fileEntity, statusImg, progressBar);
    }


    /**
     * 当上传状态改变之后，更新ui
     */
    private void updateUploadView(final FileEntity fileEntity, ImageView statusImg, JsReplyProgressBar progressBar) {
        // State 1 shows only the progress bar. State 3 shows the resend icon, whose click restarts
        // the upload on the shared uploader. States 2 and 4 hide the bar and show the play icon
        // only for type 2.
        switch (fileEntity.getUploadState()) {
            case 1:
                // 上传中，显示进度条
                progressBar.setVisibility(View.VISIBLE);
                statusImg.setVisibility(View.GONE);
                break;
            case 3:
                // 显示重传按钮
                statusImg.setImageResource(R.mipmap.ic_js_attach_resend);
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setClickable(true);
                statusImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploader.restartTask(fileEntity);
                    }
                });

                progressBar.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                statusImg.setClickable(false);
                // 类型2显示播放图标
                if (fileEntity.getType() == 2) {
                    statusImg.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    statusImg.setVisibility(View.VISIBLE);
                } else {
                    statusImg.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                break;
            // Any other state only makes the icon unclickable and leaves visibility as the last
            // bind set it.
            default:
                statusImg.setClickable(false);
                break;
        }
    }

    /**
     * Queues one file on the shared uploader.
     */
    private void addUploadTask(FileEntity fileEntity) {
        uploader.addEveryUploadFileTask(fileEntity);
    }

    @Override
    public void onSwiped(int position) {
        // 侧滑不生效
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder target) {
        // Both positions must be below fileList.size(), so the add cell can neither be dragged nor
        // displaced: with 3 files, a move to position 3 is ignored.
        if (fromPosition < fileList.size() && toPosition < fileList.size()) {
            Collections.swap(fileList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout.
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.old_forum_photo_item, parent, false));
    }

    /**
     * Counts image paths across every image-text entity rather than this adapter's fileList:
     * entities holding 3 and 2 paths give 5.
     */
    public int getImageCount() {
        int count = 0;
        for (NewAddImgTextEntity list : imgTextEntities) {
            count += list.getImagePath().size();
        }
        return count;
    }

    // 展示图片的ViewHolder
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteIcon;
        public ImageView centerIcon;
        public RelativeLayout container;
        public JsReplyProgressBar progressBar;

        public PhotoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_image);
            deleteIcon = (ImageView) view.findViewById(R.id.icon_pic_del);
            centerIcon = (ImageView) view.findViewById(R.id.imv_center);
            container = (RelativeLayout) view.findViewById(R.id.fl_content);
            progressBar = (JsReplyProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    // 头部的ViewHolder
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // 底部的ViewHolder
    public static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Takes the caller's list by reference, so deletes, picks and drag swaps here change that same
     * list. The entity is kept for getImgTextEntity.
     */
    public void setData(NewAddImgTextEntity newAddImgTextEntity, List<FileEntity> fileList) {
        this.fileList = fileList;
        this.imgTextEntity = newAddImgTextEntity;
        notifyDataSetChanged();
    }
}
