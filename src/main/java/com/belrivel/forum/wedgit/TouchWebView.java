/*
 * WebView that turns off password saving in every constructor, measures to the full height of its
 * content, and lets parent views intercept its touches.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchWebView extends WebView {
    public TouchWebView(Context context) {
        super(context);
        disableSavePassword();
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableSavePassword();
    }

    public TouchWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableSavePassword();
    }

    private void disableSavePassword(){
        this.getSettings().setSavePassword(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest MeasureSpec size with AT_MOST lets the view take its whole content height,
        // for use inside a scrolling parent.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // Clears the disallow-intercept flag on this view and its ancestors on every event, so an
        // enclosing scroller can still take over a drag.
        this.requestDisallowInterceptTouchEvent(false);//关键代码
        return super.onTouchEvent(evt);
    }
}
