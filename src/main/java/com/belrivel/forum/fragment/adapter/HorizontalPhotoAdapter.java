/*
 * Shows a horizontal strip of PhotoInfoEntity images, with overlays chosen by mask status and
 * position. With mask status 1, the first photo is plain and the rest get a gray layer and lock.
 * With mask status 2, the first photo is plain and the rest are shown blurred with a lock. Any
 * other status shows every photo plain. A play icon marks entries with a video URL unless the
 * entry is locked, and a tap on a photo reports its bound position to the listener.
 */
package com.belrivel.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.util2.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoViewHolder> {
    private List<PhotoInfoEntity> photos;
    private Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public HorizontalPhotoAdapter(Context ctx, List<PhotoInfoEntity> photos) {
        this.photos = photos;
        this.context = ctx;
    }

    /**
     * 加载图片
     *
     * @param url 图片路径
     */
    private void loadPhoto(String url, ImageView imageview,boolean isGrayscale) {
        if (!StringUtils2.isEmpty(url)) {
            if(isGrayscale){
                Glide.with(context).load(url).placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(8))).into(imageview);
            }else{
                ImageLoader.INSTANCE.loadUrlWithOptions(imageview, url, ImageOptions.Companion
                        .placeholder(R.color.color_c3c3c3)
                        .error(R.color.color_c3c3c3)
                        .centerCropOption()
                        .build());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The constructor stores the given list with no null check, so it must not be null when
        // the list is measured.
        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        PhotoInfoEntity data = photos.get(position);
        // The play icon is set first and later hidden for locked positions, so the order of these
        // steps decides its final state.
        if (!StringUtils2.isEmpty(data.getVideo_url())) {
            holder.playView.setVisibility(View.VISIBLE);
        }else {
            holder.playView.setVisibility(View.GONE);
        }

        if (data.getMaskStatus() == 1) {
            // With mask status 1 and three photos, position 0 shows normally, while positions 1
            // and 2 get the gray layer and lock and lose the play icon. The unblurred image still
            // loads beneath the overlay.
            if (position == 0) {//第一页-显示正常图片
                holder.grayView.setVisibility(View.GONE);
                holder.lockView.setVisibility(View.GONE);
            } else {//其余-显示变灰正方形+锁
                holder.grayView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.playView.setVisibility(View.GONE);
            }
            loadPhoto(data.getUrl(), holder.photoView,false);

        } else if(data.getMaskStatus() == 2) {
            holder.grayView.setVisibility(View.GONE);
            if (position == 0) {
                //显示原图
                holder.lockView.setVisibility(View.GONE);
                loadPhoto(data.getUrl(), holder.photoView,false);

            } else {
                holder.lockView.setVisibility(View.VISIBLE);
                holder.playView.setVisibility(View.GONE);
                // Here the blur comes from the image itself, while the gray overlay stays hidden.
                loadPhoto(data.getUrl(), holder.photoView,true);
            }
        }else{
            holder.grayView.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.GONE);
            loadPhoto(data.getUrl(), holder.photoView,false);
        }

        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_other_jiaoyou, parent, false));
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private ImageView lockView;
        private ImageView grayView;
        private ImageView playView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.sdv_photo);
            lockView = view.findViewById(R.id.iv_lock);
            grayView = view.findViewById(R.id.iv_gray);
            playView = view.findViewById(R.id.imv_play);
        }
    }
}
