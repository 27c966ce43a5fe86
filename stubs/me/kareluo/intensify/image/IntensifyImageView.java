// Stand-in for IntensifyImageView (kareluo, not served), the viewer for large pictures: it decodes
// the file scaled down to at most 2048 px a side, fits it, and reports single taps and long
// presses, each with whether the touch was on the picture.
package me.kareluo.intensify.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

public class IntensifyImageView extends AppCompatImageView {

    private static final int MAX_SIDE = 2048;
    private IntensifyImage.OnSingleTapListener singleTapListener;
    private IntensifyImage.OnLongPressListener longPressListener;
    private final GestureDetector detector;

    public IntensifyImageView(Context context) {
        this(context, null);
    }

    public IntensifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTap(isInside(e));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longPressListener != null) {
                    longPressListener.onLongPress(isInside(e));
                }
            }
        });
    }

    public void setOnSingleTapListener(IntensifyImage.OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    public void setOnLongPressListener(IntensifyImage.OnLongPressListener listener) {
        longPressListener = listener;
    }

    /**
     * The library's view decodes large pictures region by region at the current scale and lets the
     * user zoom and pan; this decodes one whole bitmap, scaled down by powers of two, and only
     * fits it to the view.
     */
    public void setImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        setImageBitmap(bitmap);
    }

    public void setImage(File file) {
        setImage(file.getAbsolutePath());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean isInside(MotionEvent e) {
        if (getDrawable() == null) {
            return false;
        }
        RectF rect = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect.contains(e.getX(), e.getY());
    }
}
