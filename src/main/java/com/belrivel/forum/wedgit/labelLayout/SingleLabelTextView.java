/*
 * A tag chip for display only, styled like LabelTextView's unselected state: 12dp by 7dp padding,
 * the unselected text colour and drawable, 12sp single-line text ending in an ellipsis, and the
 * fade_in animation attached. It keeps no selection state and sets no click listener, so tapping
 * it changes nothing.
 */
package com.belrivel.forum.wedgit.labelLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belrivel.forum.R;

import com.wangjing.utilslibrary.DensityUtils;

public class SingleLabelTextView extends TextView {
    private int paddingHorizontal;
    private int paddingVertical;

    public SingleLabelTextView(Context context) {
        this(context, null);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp values are converted to pixels before initView, which reads these fields.
        paddingHorizontal = DensityUtils.dp2px(getContext(), 12.0F);
        paddingVertical = DensityUtils.dp2px(getContext(), 7.0F);
        initView();
    }

    private void initView() {
        this.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        this.setTextColor(getResources().getColor(R.color.label_unselected));
        this.setBackgroundResource(R.drawable.label_unselected);
        this.setTextSize(12.0F);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        setAnimation(animation);
    }
}
