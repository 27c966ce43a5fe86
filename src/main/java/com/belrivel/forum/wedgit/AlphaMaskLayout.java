/*
 * showMask and hideMask flip one flag and ask for a redraw. dispatchDraw paints the mask after the
 * children, so it lies over them. The mask only darkens; touches still reach the children.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that can dim what it holds under a translucent black mask, for instance while a popup
 * opened from it is shown.
 */
public class AlphaMaskLayout extends FrameLayout {
    /**
     * Black at alpha 0x66, which is 102 of 255, about 40% opaque.
     */
    private static final int MASK_COLOR = Color.argb(0x66, 0, 0, 0);
    private boolean maskShown;

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void showMask() {
        maskShown = true;
        invalidate();
    }

    public void hideMask() {
        maskShown = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (maskShown) {
            canvas.drawColor(MASK_COLOR);
        }
    }
}
