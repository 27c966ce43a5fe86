/*
 * Shows a horizontal strip of square thumbnails for the selected images. One row is marked current
 * with a border, and unchosen images get a top overlay. setPhotos and setSelectedPosition both
 * call notifyDataSetChanged, so every visible row is rebound with the current list and selection.
 * Clicks report the row's position to the optional listener.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.photo.SelectImageEntity;

import app.runtime.AppConfig;
import app.image.ImageLoader;
import app.image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {
    private Context context;
    private List<SelectImageEntity> photos;
    private RecyclerItemClickListener listener;
    /**
     * Starts at 0, so the first thumbnail has the border until setSelectedPosition is called.
     */
    private int selectedPosition;//当前选中的Item

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> photosList) {
        this.context = context;
        // A null list becomes an empty list, so getItemCount and binding can rely on a list being
        // present.
        if (photosList != null) {
            photos = photosList;
        } else {
            photos = new ArrayList<>();
        }
    }


    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }


    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        String path = "" + photos.get(position).getPath();
        // Only the row equal to selectedPosition shows its border, and every other row hides it.
        // Since a change rebinds all rows, the old selection loses its border.
        if (selectedPosition == position) {
            holder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            holder.getBorderView(holder).setVisibility(View.GONE);
        }

        // Chosen images show clean, while unchosen ones get the overlay drawable on top of the
        // thumbnail.
        if (photos.get(position).isChoose()) {
            holder.getTopView(holder).setVisibility(View.GONE);
        } else {
            holder.getTopView(holder).setVisibility(View.VISIBLE);
            holder.getTopView(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        }

        // Loads at 200x200 with the same placeholder and error image, so a missing file shows the
        // no-picture image.
        ImageLoader.instance.loadUrlWithOptions(holder.getPhotoView(holder),photos.get(position).getPath(),
                ImageOptions.Companion.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).override(200,200).build());
        holder.getPhotoView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position this row was bound with; the full rebinds after each
                    // change keep it current.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PhotoViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.previewphoto_recyclerview_adapter_layout, viewGroup, false));
    }


    public void setPhotos(List<SelectImageEntity> photosList) {
        // A null list is ignored and the current list is kept.
        if (photosList == null) {
            return;
        }
        photos = photosList;
        notifyDataSetChanged();
    }

    //设置选中的Item
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public interface RecyclerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the thumbnail, overlay and border views, and sizes all three as one square.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private View topView;
        private View borderView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);

            // The cast assumes the thumbnail's parent is a FrameLayout. The same params object is
            // then given to all three views, so they always share one size.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) photoView.getLayoutParams();
            // With a 1080-pixel display width, 1080 * 0.144 = 155.52, cast down to 155 pixels per
            // side.
            lp.width = (int) (AppConfig.displayWidth * 0.144);//缩略图边长为屏幕宽度的0.144
            lp.height = lp.width;
            photoView.setLayoutParams(lp);
            topView.setLayoutParams(lp);
            borderView.setLayoutParams(lp);

        }

        /**
         * These getters take a holder and return its field, so passing a different holder returns
         * that holder's view.
         */
        private View getBorderView(PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder holder) {
            return holder.borderView;
        }

        private View getTopView(PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder holder) {
            return holder.topView;
        }

        private ImageView getPhotoView(PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder holder) {
            return holder.photoView;
        }
    }
}
