/*
 * A ScrollView subclass that adds no behaviour: both constructors pass straight to ScrollView, and
 * the second lets it be inflated from XML.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The publish page's ScrollView; callers use it as a plain ScrollView.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
