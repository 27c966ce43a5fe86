/*
 * A full-size, opaque black overlay with a frame animation centred in it, used to cover an image
 * while it loads. The animation starts once at construction. show and hide only switch visibility,
 * and GONE also removes the overlay from layout.
 */
package com.belrivel.forum.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrivel.forum.R;

public class PhotoLoadingView extends RelativeLayout {
    private ImageView loadingImage;

    public PhotoLoadingView(Context context) {
        this(context, null);
    }

    public PhotoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // In ARGB, 0xff000000 is fully opaque black, so nothing beneath shows through while the
        // overlay is visible.
        setBackgroundColor(0xff000000);
        loadingImage = new ImageView(getContext());
        loadingImage.setBackgroundResource(R.drawable.frame_loading);
        // The cast requires frame_loading to be an animation-list drawable. The animation is
        // started only here, and show or hide never restart it.
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getBackground();
        drawable.start();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(loadingImage, params);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
