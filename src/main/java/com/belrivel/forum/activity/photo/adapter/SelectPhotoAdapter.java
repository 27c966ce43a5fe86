/*
 * Pages full-size photos from a list of path strings, each page a PhotoImageView created in code.
 * A tap on a page sends its position to the optional listener. Pages are rebuilt on each data
 * change because getItemPosition returns POSITION_NONE.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.R;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;

import lib.app.common.photo.listener.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {
    private Activity activity;
    private Context context;
    private List<String> photos;
    private SelectItemClickListener listener;

    public Drawable placeholderDrawable;
    public Drawable backgroundDrawable;

    public SelectPhotoAdapter(Context context, Activity activity, List<String> photos) {
        this.context = context;
        this.activity = activity;
        this.photos = photos;
        // Loaded once at construction and exposed as public fields.
        this.placeholderDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.backgroundDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is built with the adapter's context, not the container's.
        PhotoImageView photoView = new PhotoImageView(this.context);
        photoView.loadWithSpinner(photos.get(position));
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if (listener != null) {
                    // The listener is checked on each tap, so setting it after pages exist still
                    // takes effect.
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    //刷新时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        // Forcing all pages to be recreated on notifyDataSetChanged keeps each tap listener's
        // captured position matched to the current list.
        return POSITION_NONE;
    }

    /**
     * Setting null turns off tap reporting.
     */
    public void setListener(SelectItemClickListener listener) {
        this.listener = listener;
    }

    public interface SelectItemClickListener {
        void onItemClick(int position);
    }
}
