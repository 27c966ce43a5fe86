/*
 * Pages through a list of FileEntity items, building a zoomable image view for type 0 and a video
 * player view for any other type. Taps on either kind of page are reported with the page position.
 * Each live page view stays in viewCache under its position from creation until destruction, so
 * callers can reach the view for a page. The video at pendingPosition starts playing once, when
 * its page is first built.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.video.VideoPlayView;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.base.core.ui.click.NoDoubleClickListener;
import lib.app.common.photo.listener.OnTapListener;

import java.util.List;

public class NewSelectPhotoAdapter extends PagerAdapter {

    private List<FileEntity> files;
    private Context context;
    private Activity activity;
    /**
     * Index of the video to auto-play when its page is built; it is reset to -1 after that video
     * plays.
     */
    public int pendingPosition;
    public SparseArray<View> viewCache;
    public Drawable defaultDrawable,blackDrawable;

    private OnPhotoSelectListener listener;

    public void setListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    public NewSelectPhotoAdapter(Context context, Activity activity, List<FileEntity> files, int pendingPosition) {
        this.context = context;
        this.activity = activity;
        this.pendingPosition = pendingPosition;
        this.files = files;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
        // The list size is only the initial capacity; entries are added in instantiateItem.
        viewCache = new SparseArray<View>(files.size());
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the cached view so that the cache holds only pages still attached to the pager.
        viewCache.remove(position);
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged destroys and rebuilds all
        // pages instead of keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // type 0 is an image, anything else is a video
        if (files.get(position).getType() == 0) {
            PhotoImageView photoView = new PhotoImageView(context);
            photoView.loadWithSpinner(files.get(position).getPath());

            photoView.setOnTapListener(new OnTapListener() {
                @Override
                public void onTap() {
                    if (listener != null) {
                        listener.onPhotoClick(position);
                    }
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            viewCache.put(position, photoView);
            return photoView;
        } else {
            VideoPlayView videoPlayView = new VideoPlayView(context);
            videoPlayView.setVideoData(files.get(position).getPath(), files.get(position).getCoverImage());

            // Videos use a NoDoubleClickListener while images use the photo view's tap listener;
            // both forward the same position.
            videoPlayView.setOnClickListener(new NoDoubleClickListener() {

                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.onPhotoClick(position);
                    }
                }
            });
            container.addView(videoPlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            viewCache.put(position, videoPlayView);
            // Plays only on a match and then clears the index, so a page rebuilt later, for
            // example after notifyDataSetChanged, does not start again.
            if (pendingPosition == position) {
                videoPlayView.play();
                pendingPosition = -1;
            }
            return videoPlayView;
        }

    }

    public interface OnPhotoSelectListener {
        void onPhotoClick(int position);
    }
}
