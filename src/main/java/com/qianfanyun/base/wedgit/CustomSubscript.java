/*
 * Holds one hidden, centred 10 sp TextView inside a FrameLayout. showSubscript converts the given
 * dp size to pixels, sets the text and makes the view visible. getTvSubscript hands the view out
 * for any further styling.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.DensityUtils;

/**
 * The badge on an entrance icon: a small text (such as a count) over the icon's corner.
 */
public class CustomSubscript extends FrameLayout {
    private final TextView tvSubscript;

    public CustomSubscript(Context context) {
        this(context, null);
    }

    public CustomSubscript(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvSubscript = new TextView(context);
        tvSubscript.setGravity(Gravity.CENTER);
        tvSubscript.setTextSize(10);
        tvSubscript.setVisibility(GONE);
        addView(tvSubscript, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTvSubscript() {
        return tvSubscript;
    }

    /**
     * Shows text on the badge, widthDp by heightDp large. type and style tell the kind of badge;
     * only the text badge is drawn here.
     */
    public void showSubscript(int type, int style, String text, int widthDp, int heightDp) {
        // These are the FrameLayout params given in the constructor, so the cast holds. The same
        // object is changed and set back so that the new size gets laid out.
        LayoutParams lp = (LayoutParams) tvSubscript.getLayoutParams();
        lp.width = DensityUtils.dp2px(getContext(), widthDp);
        lp.height = DensityUtils.dp2px(getContext(), heightDp);
        tvSubscript.setLayoutParams(lp);
        tvSubscript.setText(text);
        // Nothing in this class hides the badge again; once shown, it stays visible until a caller
        // changes the view.
        tvSubscript.setVisibility(VISIBLE);
    }
}
