/*
 * Builds a title bar in code inside a FrameLayout, with no layout XML. The constructor adds a
 * single-line, end-ellipsised title centred in the bar and a fixed-width image button at the end,
 * vertically centred. setCenterView swaps the title for any view and back. The right image is
 * reached through getIvRightImage, which callers use to show it and change its picture.
 */
package com.qfui.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.forum.R;

/**
 * A page's title bar: a title (or a view put in its place) in the centre and an image button on
 * the right, hidden until the page shows it.
 */
public class TitleBar extends FrameLayout {

    private final TextView centerTitle;
    private final ImageView ivRightImage;
    private View centerView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is at least 48dp tall even when its children are shorter.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        centerTitle = new TextView(context);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTitle.setTextColor(Color.BLACK);
        centerTitle.setSingleLine(true);
        centerTitle.setEllipsize(TextUtils.TruncateAt.END);
        addView(centerTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ivRightImage = new ImageView(context);
        ivRightImage.setImageResource(R.mipmap.icon_titlebar_share);
        ivRightImage.setScaleType(ImageView.ScaleType.CENTER);
        // Starts invisible, so it takes no taps until a caller makes it visible through
        // getIvRightImage().
        ivRightImage.setVisibility(INVISIBLE);
        // The button is 44dp wide and as tall as the bar.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        addView(ivRightImage, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setCenterTitle(String title) {
        centerTitle.setText(title);
    }

    /**
     * Puts the view in the centre in place of the title.
     */
    public void setCenterView(View view) {
        // Only one custom centre view is kept: the previous one is removed before the new one is
        // stored.
        if (centerView != null) {
            removeView(centerView);
        }
        centerView = view;
        // Passing null hides no title: it removes the old view and brings the text title back.
        centerTitle.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) {
            // A view that already has a parent cannot be added again, so it is detached from its
            // old parent first.
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public ImageView getIvRightImage() {
        return ivRightImage;
    }

    public void setRightImageClickListener(View.OnClickListener listener) {
        ivRightImage.setOnClickListener(listener);
    }
}
