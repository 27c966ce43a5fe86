/*
 * Fills a three-column grid with PhotoInfoEntity thumbnails and sizes each cell from the screen
 * width. For each item it decides whether to show a play badge, a gray overlay with a lock, or a
 * blurred image with a lock. Masking applies only from the second item on, and the first item
 * always shows plain. Taps on a photo go with their adapter position to the listener set through
 * setOnItemClickListener. The context must be an Activity, since it is cast for the screen-width
 * call.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MakeFriAdapter extends RecyclerView.Adapter<MakeFriAdapter.PhotoViewHolder> {

    private Context context;

    private List<PhotoInfoEntity> photos;

    private OnPhotoClickListener onItemClickListener;

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView playView;
        private ImageView lockView, grayView;
        private ImageView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            lockView = itemView.findViewById(R.id.iv_lock);
            grayView = itemView.findViewById(R.id.iv_gray);
            photoView = itemView.findViewById(R.id.sdv_photo);
            playView = itemView.findViewById(R.id.imv_play);
        }

    }

    /**
     * Blurred items load through Glide directly, with centerCrop and a BlurTransformation of
     * radius 26. All other items go through ImageLoader with a 300 ms fade. Both paths use the
     * same placeholder color and failure image.
     */
    private void loadImage(String url, ImageView imageView, boolean isBlur) {
        if (isBlur) {
            RequestBuilder thumbnail = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load("" + url).placeholder(R.color.color_c3c3c3)).error(R.mipmap.icon_pai_friend_failure);
            ((RequestBuilder) thumbnail.centerCrop()).apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(26))).into(imageView);
        } else {
            ImageLoader.INSTANCE.loadUrlWithOptions(imageView, "" + url, ImageOptions.Companion.builder().error(R.mipmap.icon_pai_friend_failure).placeholder(R.color.color_c3c3c3).fadeDuration(300).build());
        }
    }

    public MakeFriAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.photos = photos;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        PhotoInfoEntity photo = photos.get(position);
        boolean isBlur = false;
        // The play badge first follows whether a video URL is present; the masked branches below
        // may hide it again, so this step has to come first.
        if (StringUtils2.isEmpty(photo.getVideo_url())) {
            holder.playView.setVisibility(View.GONE);
        } else {
            holder.playView.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.photoView.getLayoutParams();
        // The worked figure below assumes a 1080 px wide screen at density 3. There 46 dp is 138
        // px and each column is 314 px wide, and dividing by 0.89 makes the cell a little taller
        // than it is wide.
        layoutParams.height = (int) ((ScreenUtils2.getScreenWidth((Activity) context) - ScreenUtils2.dp2px(context, 46.0F)) / 3 / 0.89F);
        FrameLayout.LayoutParams layoutParamsLock = (FrameLayout.LayoutParams) holder.grayView.getLayoutParams();
        // The overlay uses the same column width, so it matches the photo height; for the same
        // screen, (1080 - 138) / 3 / 0.89 ≈ 352 px.
        layoutParamsLock.height = (int) ((ScreenUtils2.getScreenWidth((Activity) context) - ScreenUtils2.dp2px(context, 46.0F)) / 3 / 0.89F);
        if (photo.getMaskStatus() == 1) {  // gray overlay with lock, except for the first photo
            if (position == 0) {
                holder.grayView.setVisibility(View.GONE);
                holder.lockView.setVisibility(View.GONE);
            } else {
                holder.grayView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.playView.setVisibility(View.GONE);
            }
        } else if (photo.getMaskStatus() == 2) { // blurred image with lock, except for the first photo
            holder.grayView.setVisibility(View.GONE);
            if (position == 0) {
                holder.lockView.setVisibility(View.GONE);
            } else {
                holder.lockView.setVisibility(View.VISIBLE);
                holder.playView.setVisibility(View.GONE);
                // Only this case sets isBlur, so blur applies only to mask status 2 past the first
                // item.
                isBlur = true;
            }
        } else {
            // Any other mask status hides both overlays; without this, a recycled holder would
            // keep the overlays of the item it showed before.
            holder.grayView.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.GONE);
        }

        loadImage(photo.getUrl(), holder.photoView, isBlur);
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this holder was bound.
                    onItemClickListener.onPhotoClick(position);
                }
            }
        });
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mf_photo, parent, false);
        return new PhotoViewHolder(view);
    }


    public void setOnItemClickListener(OnPhotoClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Callback for taps on a thumbnail; it receives the index into the photos list.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick(int postion);
    }
}
