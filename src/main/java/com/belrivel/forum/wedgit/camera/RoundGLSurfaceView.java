/*
 * GL surface view whose outline is the largest circle centred in its bounds, with clipping to the
 * outline switched on, so anything rendered outside that circle is hidden.
 */
package com.belrivel.forum.wedgit.camera;

import android.content.Context;
import android.graphics.Outline;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A camera preview surface cut to a circle, as the face recognition screen shows it.
 */
public class RoundGLSurfaceView extends GLSurfaceView {

    public RoundGLSurfaceView(Context context) {
        this(context, null);
    }

    public RoundGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // In a 300 by 400 view the circle is 300 across, running from top 50 to 350.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }
}
