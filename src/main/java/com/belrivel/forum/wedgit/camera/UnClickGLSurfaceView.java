/*
 * GLSurfaceView with the two standard constructors passed straight through and no overrides, so
 * rendering, touches and clicks behave as in GLSurfaceView.
 */
package com.belrivel.forum.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The camera and video editor's preview surface; it handles no click of its own, its touch
 * listener decides what a tap does.
 */
public class UnClickGLSurfaceView extends GLSurfaceView {

    public UnClickGLSurfaceView(Context context) {
        super(context);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
