/*
 * Frame layout that inserts a full-size RippleView at index 0 when it is built, so children added
 * afterwards, from XML or code, are drawn on top of the rings.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belrivel.forum.wedgit.RadarView.RippleView;

/**
 * A frame whose content sits over rings spreading out from its centre, as round a user found by
 * the radar.
 */
public class UserLevelRadarLayout extends FrameLayout {

    public UserLevelRadarLayout(Context context) {
        this(context, null);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new RippleView(context), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
