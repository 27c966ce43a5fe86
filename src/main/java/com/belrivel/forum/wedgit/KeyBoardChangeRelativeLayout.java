/*
 * Reports the keyboard being shown or hidden from height changes. Any shrink of this layout counts
 * as shown, and any other size change counts as hidden, including the first layout (old height 0)
 * and width-only changes. Nothing is reported until a listener is set.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyBoardChangeRelativeLayout extends RelativeLayout {
    private OnKeyBoardChangeListener listener;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            if (oldh > h) listener.onShown();
            else listener.onHidden();
        }
    }

    public interface OnKeyBoardChangeListener {
        public void onShown();

        public void onHidden();
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public KeyBoardChangeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardChangeRelativeLayout(Context context) {
        super(context);
    }
}
