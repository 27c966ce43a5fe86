/*
 * Binds a list of photo and video entries into square tiles sized from the screen width, treating
 * any entry whose URL is "ADD" as an add-photo button with every overlay hidden. Local entries
 * (type 0) load from their local path and show only a play icon for local video, while other
 * entries also show a review-status badge and a play icon when a video URL is set. Deleting a tile
 * removes it from the shared list, posts MediaDetail events on the application bus, and re-appends
 * the add tile once the count falls to eleven. Drag reordering swaps entries in place, never moves
 * the add tile, and posts its own bus event.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.helper.MyItemTouchCallback;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import app.model.media.MediaDetail;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.image.ImageLoader;
import app.image.ImageOptions;

import java.util.Collections;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.MyViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    /**
     * Held by reference, not copied, so every insert, remove and swap here also changes the
     * caller's list; an entry with URL "ADD" marks the add tile.
     */
    private List<PhotoInfoEntity> photos;
    private int itemLayoutId;
    /**
     * Screen width in pixels, used only to size each tile to a quarter of it.
     */
    private int screenWidth;
    /**
     * Captured on the first onCreateViewHolder; binding and the delete toast rely on it, which
     * holds because RecyclerView creates a holder before binding it.
     */
    private Context context;
    private Handler handler;

    public PhotosAdapter(int itemLayoutId, int screenWidth,List<PhotoInfoEntity> datas, Handler handler) {
        this.photos = datas;
        this.itemLayoutId = itemLayoutId;
        this.screenWidth = screenWidth;
        this.handler = handler;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        ViewGroup.LayoutParams layoutParams = holder.contentLayout.getLayoutParams();
        // Both sides get the same value, so tiles are square: with a 1080 px screen at density 3,
        // 1080 / 4 = 270 minus 42 px for 14 dp gives 228 px.
        layoutParams.width = screenWidth / 4 - ScreenUtils2.dpToPx(context, 14.0F);
        layoutParams.height = screenWidth / 4 - ScreenUtils2.dpToPx(context, 14.0F);
        holder.contentLayout.setLayoutParams(layoutParams);

        // The add tile uses FIT_XY and hides delete, badge, play and progress views, because a
        // recycled holder may still show them from a photo.
        if ("ADD".equals(photos.get(position).getUrl())) {
            holder.photoView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.photoView.setImageResource(R.mipmap.icon_add_photo);
            holder.deleteView.setVisibility(View.GONE);
            holder.noPassView.setVisibility(View.GONE);
            holder.playView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PhotoInfoEntity photoInfoEntity = photos.get(position);
            if (photoInfoEntity.getType() == 0) {    //type=0,本地图片或这视频
                String localUrl = photoInfoEntity.getLoaclUrl();
                ImageLoader.instance.loadUrlWithOptions(holder.photoView, localUrl, ImageOptions.Companion
                        .placeholder(R.color.color_333333)
                        .centerCropOption()
                        .error(R.mipmap.icon_pai_friend_failure)
                        .build());
                // Local entries never show a review badge, since they have not been uploaded for
                // review.
                holder.noPassView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                if (photoInfoEntity.isLocalVideo()) {
                    holder.playView.setVisibility(View.VISIBLE);
                } else {
                    holder.playView.setVisibility(View.GONE);
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
                if (photoInfoEntity.getStatus() == 2) {   //审核不通过
                    holder.noPassView.setVisibility(View.VISIBLE);
                    holder.noPassView.setBackgroundResource(R.mipmap.icon_no_pass);
                } else if (photoInfoEntity.getStatus() == 0) {    //待审核
                    holder.noPassView.setVisibility(View.VISIBLE);
                    holder.noPassView.setBackgroundResource(R.mipmap.icon_reviewed);
                } else {
                    // Any status other than 0 or 2 hides the badge so that a recycled holder does
                    // not keep an old one.
                    holder.noPassView.setVisibility(View.GONE);
                }
                //有video_url为视频
                if (!StringUtils2.isEmpty(photoInfoEntity.getVideo_url())) {
                    holder.playView.setVisibility(View.VISIBLE);
                } else {
                    holder.playView.setVisibility(View.GONE);
                }
                ImageLoader.instance.loadUrlWithOptions(holder.photoView, photoInfoEntity.getUrl() + "", ImageOptions.Companion
                        .placeholder(R.color.color_333333)
                        .centerCropOption()
                        .error(R.mipmap.icon_pai_friend_failure)
                        .build());
            }
            // Every entry except the add tile can be deleted.
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind and reads the position at click time through
        // getLayoutPosition, so it acts on the tile's current place even after earlier removals or
        // moves.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A list of two entries is the floor for deleting: the request is refused with
                    // a toast instead of removing anything.
                    if (photos.size() == 2) {
                        Toast.makeText(context, "交友用户至少保留1张封面照片哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        int p = holder.getLayoutPosition();
                        // The entity is read before removePhoto so its id and local path are still
                        // available for the event posted after removal.
                        PhotoInfoEntity photoInfoEntity = photos.get(p);
                        String path = photoInfoEntity.getLoaclUrl();
                        removePhoto(p);
                        // Event index 11 reports the removed entry, with its id as the caption;
                        // the path is attached only when the local file ends in ".mp4".
                        MediaDetail mediaBean = new MediaDetail();
                        mediaBean.setIndex(11);
                        mediaBean.setCaption(String.valueOf(photoInfoEntity.getId()));
                        if (!StringUtils2.isEmpty(path) && path.endsWith(".mp4")) {
                            mediaBean.setPath(path);
                        }
                        MyApplication.getBus().post(mediaBean);
                        // Eleven entries after removal means there were twelve before; if the last
                        // one is a photo and not the add tile, an add tile is appended at index
                        // 11, the end. For example, twelve photos minus one leaves eleven, and the
                        // add tile brings the count back to twelve.
                        if (photos.size() == 11) {
                            PhotoInfoEntity photoInfo = new PhotoInfoEntity();
                            photoInfo.setUrl("ADD");
                            if (!"ADD".equals(photos.get(photos.size() - 1).getUrl())) {
                                insertPhoto(photoInfo, 11);
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
        // Drags that start or end on the add tile are ignored, so it keeps its place at the end of
        // the list.
        if ("ADD".equals(photos.get(fromPosition).getUrl()) || "ADD".equals(photos.get(toPosition).getUrl())) {
            return;
        }
        // Adjacent swaps shift the dragged entry one step at a time: moving from 1 to 3 swaps
        // (1,2) and then (2,3), which puts the entry at 3 and moves the old 2 and 3 up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(photos, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(photos, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Rebinds the moved tile after the move animation; event index 13 then reports the new
        // order on each drag step.
        notifyItemChanged(toPosition);
        MediaDetail mediaBean = new MediaDetail();
        mediaBean.setIndex(13);
        MyApplication.getBus().post(mediaBean);
    }

    @Override
    public void onSwiped(int adapterPosition) {
        // A swipe removes the entry without the minimum-count check, the bus events or restoring
        // the add tile that the delete button applies.
        photos.remove(adapterPosition);
        //notify
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, photos.size());
    }

    /**
     * Removes the first element equal to the entity and reinserts it at toPosition; it sends no
     * notify, so a caller would have to refresh the views itself.
     */
    private void movePhoto(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) return;
        PhotoInfoEntity photoInfoEntity = photos.get(fromPosition);
        photos.remove(photoInfoEntity);
        photos.add(toPosition, photoInfoEntity);
    }

    public void insertPhoto(PhotoInfoEntity photoInfoEntity, int position) {
        // The position must be between 0 and the list size, or List.add throws.
        photos.add(position, photoInfoEntity);
        notifyItemInserted(position);
    }


    public void removePhoto(int position) {
        photos.remove(position);
        // Event index 14 is posted when a removal leaves exactly one entry.
        if (photos.size() == 1) {
            MediaDetail mediaBean = new MediaDetail();
            mediaBean.setIndex(14);
            MyApplication.getBus().post(mediaBean);
        }
        notifyItemRemoved(position);
        // Rebinds every tile after the removed one so that their positions match the list again.
        notifyItemRangeChanged(position, photos.size());
    }


    /**
     * Looks up the tile's child views once per inflated item, so binding only changes their
     * content and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView;
        private ImageView deleteView;
        private FrameLayout contentLayout;
        private ImageView noPassView;
        public ImageView playView;
        public ProgressBar progressBar ;

        public MyViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.sdv_photo);
            contentLayout = (FrameLayout) itemView.findViewById(R.id.fl_content);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
            noPassView = (ImageView) itemView.findViewById(R.id.iv_no_pass);
            playView = (ImageView) itemView.findViewById(R.id.imv_play);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pgb_holder);
        }
    }
}
