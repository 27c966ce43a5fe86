/*
 * Holds one on/off flag. A click runs toggle, which flips the flag, redraws and calls the
 * listener; every setter and alias sets the flag directly and only redraws. onMeasure asks for 50
 * by 30 dp unless the parent fixes the size, and onDraw derives the track, its corners and the
 * knob from the current height.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch drawn as a rounded track with a round knob: green with the knob on the right when on,
 * grey with the knob on the left when off. A tap flips it and tells the listener; the setters
 * change it without telling.
 */
public class ToggleButton extends View {

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }

    private static final int ON_COLOR = Color.parseColor("#4CD964");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The only state: toggle and every setter write it, and onDraw reads it.
     */
    private boolean toggleOn;
    private OnToggleChangedListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps reach toggle through performClick, so keyboard and accessibility clicks flip the
        // switch and notify as well.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the switch, as a tap does, and tells the listener.
     */
    public void toggle() {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggleChanged(toggleOn);
        }
    }

    /**
     * These and the aliases below all end in setToggleOn(boolean) or setToggleOff(boolean),
     * neither of which calls the listener.
     */
    public void setToggleOn() {
        setToggleOn(true);
    }

    public void setToggleOff() {
        setToggleOff(true);
    }

    /**
     * Turns it on; the argument asks for an animation, which this drawing leaves out.
     */
    public void setToggleOn(boolean animate) {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        invalidate();
    }

    public void toggleOn() {
        setToggleOn();
    }

    public void toggleOff() {
        setToggleOff();
    }

    public void turnOn() {
        setToggleOn();
    }

    public void turnOff() {
        setToggleOff();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 50 by 30 dp default unless the parent's spec fixes or caps it: at
        // density 2 it asks for 100 by 60 pixels.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Half the height as the corner radius makes the track's ends semicircles.
        float radius = height / 2;
        rect.set(0, 0, getWidth(), height);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the chosen end: in a 100 by 60 view, x is 30
        // when off and 70 when on.
        float cx = toggleOn ? getWidth() - radius : radius;
        // The knob is 2 dp smaller in radius than the track's ends, leaving a rim of track colour
        // around it: at density 2 it is 28 in a 60-pixel-high view.
        canvas.drawCircle(cx, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }

    /** Sets the state shown (a stored setting), without telling the listener. */
    public void setToggle(boolean on) {
        if (on) {
            setToggleOn(false);
        } else {
            setToggleOff(false);
        }
    }
}
