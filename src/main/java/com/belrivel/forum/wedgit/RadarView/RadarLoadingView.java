/*
 * Draws four evenly spaced rings around the centre and, while loading, a gradient disc turned by
 * elapsed time so that a beam sweeps round once every two seconds. startLoading and stopLoading
 * flip the shared loading flag, note the start time and ask for a redraw. onDraw reads that flag
 * and time, and keeps asking for the next frame as long as the flag stays set, so stopping needs
 * no timer of its own.
 */
package com.belrivel.forum.wedgit.RadarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * The radar screen: rings around the centre and, while loading, a beam sweeping round them. Its
 * listener hears when the sweep starts and stops.
 */
public class RadarLoadingView extends View {

    /**
     * Called only when the state really changes, after the redraw has been requested.
     */
    public interface OnLoadingStateChangedListener {
        void onLoadingStart();

        void onLoadingStop();
    }

    private static final int RINGS = 4;
    private static final long TURN_MILLIS = 2000;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loading;
    private long startTime;
    private OnLoadingStateChangedListener listener;

    public RadarLoadingView(Context context) {
        this(context, null);
    }

    public RadarLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(Color.parseColor("#6633AAFF"));
    }

    public void setOnLoadingStateChangedListener(OnLoadingStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        // A second start is ignored, so startTime is not reset and the listener is not told twice.
        if (loading) {
            return;
        }
        loading = true;
        // onDraw measures the beam's angle from this moment, so every start begins the sweep at
        // zero degrees.
        startTime = System.currentTimeMillis();
        invalidate();
        if (listener != null) {
            listener.onLoadingStart();
        }
    }

    public void stopLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        invalidate();
        if (listener != null) {
            listener.onLoadingStop();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sweep gradient is centred on the view's middle, so it is rebuilt on every size
        // change; before the first one the beam paint has no shader.
        beamPaint.setShader(new SweepGradient(w / 2f, h / 2f, Color.TRANSPARENT, Color.parseColor("#9933AAFF")));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The rings fit the shorter side: in 400 by 300 pixels the radius is 150 and the rings are
        // 37.5, 75, 112.5 and 150.
        float radius = Math.min(cx, cy);
        for (int i = 1; i <= RINGS; i++) {
            canvas.drawCircle(cx, cy, radius * i / RINGS, ringPaint);
        }
        if (loading) {
            // Elapsed time modulo one turn gives the angle: 2500 ms after the start is 500 of 2000
            // ms, so 90 degrees.
            float degrees = 360f * ((System.currentTimeMillis() - startTime) % TURN_MILLIS) / TURN_MILLIS;
            // save and restore keep the rotation from reaching anything drawn afterwards.
            canvas.save();
            canvas.rotate(degrees, cx, cy);
            canvas.drawCircle(cx, cy, radius, beamPaint);
            canvas.restore();
            // Asks for the next frame; once loading is cleared, the next onDraw skips this branch
            // and the sweep stops.
            postInvalidateOnAnimation();
        }
    }
}
