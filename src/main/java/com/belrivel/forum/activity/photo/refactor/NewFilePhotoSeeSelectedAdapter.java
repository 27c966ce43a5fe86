/*
 * Pages through a list of FileEntity objects, showing each file's path in a new zoomable
 * PhotoImageView. instantiateItem builds a page's view and adds it to the container, and
 * destroyItem removes it again. isViewFromObject matches the two by identity because the page
 * object is the view itself. A tap on a page is passed, with that page's position, to the listener
 * set through setListener.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.belrivel.forum.R;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.FileEntity;

import lib.app.common.photo.listener.OnTapListener;

import java.util.List;

public class NewFilePhotoSeeSelectedAdapter extends PagerAdapter {

    /**
     * Kept as the caller's list, so getCount and instantiateItem read its current contents and
     * changes to it need notifyDataSetChanged.
     */
    private List<FileEntity> files;
    private Context context;
    public Drawable defaultDrawable;
    private Activity activity;
    private String title;
    private OnPhotoClickListener listener;
    public Drawable blackDrawable;

    public NewFilePhotoSeeSelectedAdapter(final Context context, Activity activity, List<FileEntity> files, String title) {
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.files = files;
        // Both drawables are loaded once, here, from the given context.
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position runs from 0 to files.size() - 1; for a three-file list the pager asks for 0, 1
        // and 2.
        final String path = files.get(position).getPath();
        final PhotoImageView imageView = new PhotoImageView(this.context);
        imageView.loadWithSpinner (path);
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // The listener is null until setListener is called, and taps are ignored in that
                // case.
                if(listener != null){
                    // The position is captured when the page is built, and stays correct because
                    // pages are rebuilt after each data change.
                    listener .onPhotoClick (position);
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    // Always recreate pages so that changes to the list are shown after notifyDataSetChanged().
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }
}
