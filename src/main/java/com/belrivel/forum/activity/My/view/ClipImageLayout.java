/*
 * One Matrix maps bitmap pixels to view coordinates and drives everything. The ImageView displays
 * through it, the pinch and drag detectors change it, and keepFrameCovered clamps it after each
 * change. clip() redraws the bitmap through it into a frame-sized bitmap. The square frame is
 * recomputed from the view size each time, so it is never stored.
 */
package com.belrivel.forum.activity.My.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The crop screen's view: a picture that can be dragged and pinched under a centred square frame;
 * clip() returns the part of the picture inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 20dp per side, converted to pixels once; at density 2.75 it is 55 px.
     */
    private final int horizontalPadding;
    private Bitmap bitmap;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector dragDetector;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        // MATRIX scale type makes the ImageView show exactly what matrix says, so the matrix drawn
        // in clip() matches the screen.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling is about the fingers' focus point, then the clamp runs, so a pinch-in
                // stops shrinking once the picture would no longer cover the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector reporting the scrolls that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distance is the previous position minus the current one, so it is
                // negated to move the picture with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        fitToFrame();
    }

    /** The picture inside the frame, at the frame's size on screen; null before a picture is set. */
    public Bitmap clip() {
        // A zero width means no layout yet, so the frame would be meaningless.
        if (bitmap == null || getWidth() == 0) {
            return null;
        }
        RectF frame = frame();
        // The output is sized in screen pixels, not bitmap pixels. On a 1080 x 1920 view with 55
        // px padding it is always 970 x 970, whatever the bitmap's resolution.
        Bitmap result = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Moving the frame's corner to the origin and drawing with the same matrix reproduces
        // exactly the on-screen part inside the frame.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame depends on the view size, so the picture is refitted; this also discards any
        // zoom or drag the user made.
        fitToFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags are ignored while a pinch is running, so two fingers do not also pan the picture.
        if (!scaleDetector.isInProgress()) {
            dragDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RectF frame = frame();
        // Four shade strips surround the frame: full-width bands above and below, then left and
        // right pieces between frame.top and frame.bottom, so no area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, borderPaint);
    }

    private RectF frame() {
        // The side is the smaller of the padded width and the height, never below 1, so the
        // divisions in fitToFrame stay finite. For 1080 x 1920 with 55 px padding, side is 970,
        // left 55 and top 475.
        float side = Math.max(1, Math.min(getWidth() - 2 * horizontalPadding, getHeight()));
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    /** Scales the picture so that it just covers the frame, centred. */
    private void fitToFrame() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF frame = frame();
        // The larger ratio makes both sides at least the frame's. A 2000 x 1000 bitmap in a 970
        // frame gets max(0.485, 0.97) = 0.97, becoming 1940 x 970.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        // This centres the scaled picture in the view, whose centre is also the frame's centre.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageView.setImageMatrix(matrix);
    }

    /** Keeps the frame inside the picture after a drag or a pinch. */
    private void keepFrameCovered() {
        if (bitmap == null) {
            return;
        }
        RectF frame = frame();
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // A pinch can leave the picture smaller than the frame; it is grown about the frame's
        // centre. A shown width of 800 against 970 gives a factor of 1.2125.
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        // After the grow step the picture is at least as big as the frame, so at most one edge per
        // axis can leave a gap. That edge is pulled back to the frame: shown.left 70 with
        // frame.left 55 gives dx -15.
        float dx = shown.left > frame.left ? frame.left - shown.left : (shown.right < frame.right ? frame.right - shown.right : 0);
        float dy = shown.top > frame.top ? frame.top - shown.top : (shown.bottom < frame.bottom ? frame.bottom - shown.bottom : 0);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }
}
