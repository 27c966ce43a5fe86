/*
 * dispatchDraw lets CornerRadiusHelper clip the canvas, draws the children, then restores the
 * canvas only when the helper says it clipped. The layout's own background is drawn before
 * dispatchDraw, so it is not clipped.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.core.ui.widget.round.CornerRadiusHelper;

/**
 * A RelativeLayout whose content is clipped to rounded corners.
 */
public class CornersRelativeLayout extends RelativeLayout {

    private final CornerRadiusHelper helper = new CornerRadiusHelper(this);

    public CornersRelativeLayout(Context context) {
        super(context);
    }

    public CornersRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRound(int radius) {
        helper.setRadius(radius);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean clipped = helper.clip(canvas);
        super.dispatchDraw(canvas);
        if (clipped) {
            canvas.restore();
        }
    }
}
