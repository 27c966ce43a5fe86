/*
 * Every change that could move the image (a new drawable, size or alignment) calls updateMatrix.
 * It rebuilds the image matrix from the view's width and the drawable's intrinsic size. Without
 * the MATRIX scale type, without a drawable, or before layout it does nothing, and the matrix
 * stays as it was.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, with the MATRIX scale type, scales its image to its width and pins it to
 * its top, centre or bottom; the rest is cut off.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, CENTER, BOTTOM
    }

    /**
     * TOP is the default, so dy stays 0.
     */
    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // The early return also avoids dividing by a zero intrinsic width.
        if (getScaleType() != ScaleType.MATRIX || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        // For example, in a 1080x600 view a 540x800 image gets scale 2 and a height of 1600.
        // BOTTOM then gives dy = 600 - 1600 = -1000 and CENTER gives -500, cutting off the top or
        // the top and bottom.
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight() * scale;
        float dy = 0;
        if (alignType == AlignType.BOTTOM) {
            dy = getHeight() - imageHeight;
        } else if (alignType == AlignType.CENTER) {
            dy = (getHeight() - imageHeight) / 2;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The translation is applied after scaling, so dy is in view pixels.
        matrix.postTranslate(0, dy);
        setImageMatrix(matrix);
    }
}
