/*
 * A Chronometer that keeps the platform constructors and changes only how window visibility is
 * passed to the base class.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {


    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 始终按可见处理，窗口不可见时计时也不停止
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Whatever the window reports, such as INVISIBLE or GONE, the base class receives VISIBLE.
        visibility = VISIBLE;
        super.onWindowVisibilityChanged(visibility);
    }



}
