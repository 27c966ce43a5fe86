// Stand-in for the floating action button of the forked floatingactionbutton library the app was
// written against (the served 1.10.1 lacks the fork's circle size and icon fill): a round button of
// the set diameter in the normal and pressed colours, with an optional title.
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    private int circleSize;
    private int colorNormal;
    private int colorPressed;
    private String title;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleSize(int circleSize) {
        this.circleSize = circleSize;
        requestLayout();
    }

    public void setIconFill(boolean iconFill) {
        setScaleType(iconFill ? ScaleType.FIT_XY : ScaleType.CENTER);
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        updateBackground();
    }

    public void setTitle(String title) {
        this.title = title;
        // Here the title only becomes the content description, while the library also shows it as
        // a label beside the button in a menu that has a label style.
        setContentDescription(title);
    }

    public String getTitle() {
        return title;
    }

    /**
     * These are plain ovals with no shadow, while the library's background adds a shadow and an
     * outline.
     */
    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, oval(colorPressed));
        background.addState(new int[0], oval(colorNormal));
        setBackground(background);
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (circleSize > 0) {
            setMeasuredDimension(circleSize, circleSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
