/*
 * An image view that lets its CornerRadiusHelper clip the canvas before drawing and undoes that
 * clip afterwards.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.ui.widget.round.CornerRadiusHelper;

/**
 * An ImageView whose corners can be rounded through its helper.
 */
public class RImageView extends AppCompatImageView {

    private final CornerRadiusHelper helper = new CornerRadiusHelper(this);

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerRadiusHelper getHelper() {
        return helper;
    }

    @Override
    public void draw(Canvas canvas) {
        // clip reports whether it changed the canvas, and restore runs only in that case, so clip
        // must leave exactly one saved state when it returns true and none otherwise.
        boolean clipped = helper.clip(canvas);
        super.draw(canvas);
        if (clipped) {
            canvas.restore();
        }
    }
}
