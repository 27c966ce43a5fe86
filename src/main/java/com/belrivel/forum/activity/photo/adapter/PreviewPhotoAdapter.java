/*
 * Pages through selected images, each page being a PhotoImageView created in code and loaded from
 * the entity's path. A tap on a page reports that page's position to the optional listener.
 * Returning POSITION_NONE makes every data change rebuild all pages, which keeps each captured
 * position current.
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
import com.belrivel.forum.entity.photo.SelectImageEntity;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;

import lib.app.common.photo.listener.OnTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    public Drawable placeholderDrawable;
    public Drawable backgroundDrawable;
    private Context context;
    private List<SelectImageEntity> photos;
    private PreviewItemClickListener listener;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> photos) {
        this.context = context;
        this.photos = photos;
        // These two drawables are loaded once here and kept as public fields.
        this.placeholderDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        this.backgroundDrawable = ContextCompat.getDrawable(this.context, R.color.black);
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
        PhotoImageView photoView = new PhotoImageView(container.getContext());
        photoView.loadWithSpinner(photos.get(position).getPath());
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                if(listener != null){
                    // The position captured when the page was built. Pages are rebuilt on each
                    // data change, so it stays in step with the list.
                    listener.onItemClick(position);
                }
            }
        });
        // If adding the view throws, the trace is printed and the view is still returned as the
        // page object.
        try {
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }catch (Exception e){
            e.printStackTrace();
        }

        return photoView;
    }

    //刷新时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        // Because every page reports as gone, notifyDataSetChanged destroys and recreates every
        // page. This costs a reload of each image but never leaves a page showing an item that has
        // moved.
        return POSITION_NONE;
    }

    /**
     * Taps that arrive before a listener is set are ignored.
     */
    public void setListener(PreviewItemClickListener listener) {
        this.listener = listener;
    }

    public interface PreviewItemClickListener {
        void onItemClick(int position);
    }
}
