// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): the view an ad video plays in (empty here).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
