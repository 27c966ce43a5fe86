/*
 * Builds a horizontal pill in code: two white 10sp TextViews, a label and a close mark, on a
 * rounded, semi-transparent black background. setTagText replaces the label and sets the listener
 * on the close mark only, so only the mark reacts to it.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The small tag in the corner of an ad: its label and a "×" that closes the ad.
 */
public class SmartAdTag extends LinearLayout {

    private final TextView labelView;
    private final TextView closeView;

    public SmartAdTag(Context context) {
        this(context, null, 0);
    }

    public SmartAdTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartAdTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 3dp in pixels, and the left side and the corner radius get twice that. At
        // density 2, this gives 6px on the right, 12px on the left and a 12px radius.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(padding * 2, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        background.setCornerRadius(padding * 2);
        setBackground(background);
        labelView = new TextView(context);
        closeView = new TextView(context);
        for (TextView view : new TextView[]{labelView, closeView}) {
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            addView(view);
        }
        labelView.setText("广告");
        // The leading space separates the mark from the label.
        closeView.setText(" ×");
    }

    /**
     * Shows the label (the default one when empty) and closes the ad through onClose on a tap of
     * the "×".
     */
    public void setTagText(String text, View.OnClickListener onClose) {
        labelView.setText(text == null || text.isEmpty() ? "广告" : text);
        closeView.setOnClickListener(onClose);
    }
}
