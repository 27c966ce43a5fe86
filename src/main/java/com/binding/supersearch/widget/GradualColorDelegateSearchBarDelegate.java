/*
 * Draws one filled rectangle each time, shaded by a LinearGradient rebuilt from the stored colours
 * and stops at the current height, so a resize needs no extra call. setGradientColors keeps the
 * arrays by reference and asks for a redraw.
 */
package com.binding.supersearch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The backdrop behind the powerful search screen's top: a top-to-bottom gradient of the given
 * colours at the given stops, over the view's whole height.
 */
public class GradualColorDelegateSearchBarDelegate extends View {
    private final Paint paint = new Paint();
    private int[] colors;
    private float[] positions;

    public GradualColorDelegateSearchBarDelegate(Context context) {
        super(context);
    }

    public GradualColorDelegateSearchBarDelegate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until colours are set, or before layout gives the view a height, nothing beyond the
        // background is drawn.
        if (colors == null || getHeight() == 0) {
            return;
        }
        // With null positions the colours are spread evenly; otherwise positions must have the
        // same length as colors.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), colors, positions, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
