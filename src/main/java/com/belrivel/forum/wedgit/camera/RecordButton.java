/*
 * Holds the recording flag and the capture mode. onTouchEvent turns a release close to the
 * touch-down into performClick, which takes a photo, stops, or starts a section depending on mode
 * and flag. onDraw reads the same two fields: a white ring, an inner disc that is white in photo
 * mode and red otherwise, and a rounded square while recording. Listener calls come only from
 * performClick and startRecord; reset and setCaptureMode change state without telling.
 */
package com.belrivel.forum.wedgit.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qianfanyun.base.business.photo.CameraConfig;

/**
 * The camera's shutter. In photo mode a tap takes a picture. In video mode a tap starts a
 * section and the next one stops it; while recording, a drag upwards zooms in (rate 0 to 1 over
 * the height of the screen above the button). startRecord starts a section as a tap would, and
 * reset goes back to rest without telling the listener.
 */
public class RecordButton extends View {

    public interface OnRecordStateChangedListener {
        void onRecordStart();

        void onRecordStop();

        void onZoom(float rate);

        void onCapturePhoto();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private CameraConfig.CAPTURE_MODE captureMode = CameraConfig.CAPTURE_MODE.VIDEO;
    private boolean recording;
    /**
     * Raw screen y of the last touch-down, used both for the zoom drag and to tell a tap from a
     * drag on release.
     */
    private float downY;
    private OnRecordStateChangedListener listener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        this.listener = listener;
    }

    public void setCaptureMode(CameraConfig.CAPTURE_MODE captureMode) {
        this.captureMode = captureMode;
        invalidate();
    }

    public void startRecord() {
        // Ignored in photo mode and while already recording, so a second start is never reported.
        if (!recording && captureMode == CameraConfig.CAPTURE_MODE.VIDEO) {
            recording = true;
            invalidate();
            if (listener != null) {
                listener.onRecordStart();
            }
        }
    }

    public void reset() {
        // Unlike the stop in performClick, this calls no listener.
        recording = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled button does not consume touches, so they pass on to the views beneath it.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Returning true on down is what brings the move and up events here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording && listener != null) {
                    // getTop plus height is the distance from the parent's top to the button's
                    // bottom, kept at least 1 as the divisor. With a bottom at 1600, dragging 400
                    // pixels up gives rate 0.25; dragging down goes negative and is clamped to 0.
                    float above = Math.max(1, getTop() + getHeight());
                    listener.onZoom(Math.max(0, Math.min(1, (downY - event.getRawY()) / above)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A release counts as a tap only if the finger moved less than half the button's
                // height, so a zoom drag does not also stop recording: on a 160-pixel button, 70
                // pixels of movement is a tap and 90 is not.
                if (Math.abs(event.getRawY() - downY) < getHeight() / 2f) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // The super call runs any click listener and sends the accessibility event before the
        // button acts.
        super.performClick();
        if (captureMode == CameraConfig.CAPTURE_MODE.PHOTO) {
            if (listener != null) {
                listener.onCapturePhoto();
            }
        } else if (recording) {
            recording = false;
            invalidate();
            if (listener != null) {
                listener.onRecordStop();
            }
        } else {
            startRecord();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is inset by its stroke width so the stroke stays inside the view.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        innerPaint.setColor(captureMode == CameraConfig.CAPTURE_MODE.PHOTO ? Color.WHITE : Color.parseColor("#FF3B30"));
        if (recording) {
            // A rounded square while recording, as a stop sign.
            float half = radius * 0.45f;
            // Half the side is 0.45 of the radius and the corners a third of that: radius 100
            // gives a 90-pixel square with 15-pixel corners.
            rect.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawRoundRect(rect, half / 3, half / 3, innerPaint);
        } else {
            // At rest, a disc at 80% of the ring's radius.
            canvas.drawCircle(cx, cy, radius * 0.8f, innerPaint);
        }
    }
}
