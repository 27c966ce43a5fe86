/*
 * A tappable tag chip that switches between an unselected look and one of four palette colours
 * picked by its position modulo 4, reporting each change to a PositionListener. onClick routes to
 * onCancel to select and to onConfirm to deselect. The selection is undone at once when the shared
 * MyApplication.mTags holds more than ten entries afterwards.
 */
package com.belrivel.forum.wedgit.labelLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;

import com.wangjing.utilslibrary.DensityUtils;
import app.listener.PositionListener;
import app.listener.StateListener;

public class LabelTextView extends TextView implements View.OnClickListener, StateListener {
    /**
     * Parallel arrays, where the same index selects the background drawable and its matching text
     * colour.
     */
    private final static int[] SELECTED_BACKGROUNDS = {
            R.drawable.label_selected_fffa9a9,
            R.drawable.label_selected_15bfff,
            R.drawable.label_selected_50d165,
            R.drawable.label_selected_ff961b};

    private final static int[] SELECTED_COLORS = {
            R.color.color_ffa9a9,
            R.color.color_15bfff,
            R.color.color_50d165,
            R.color.color_ff961b};
    private Context context;
    private int paddingHorizontal;
    private int paddingVertical;
    private boolean selected;
    private PositionListener listener;
    /**
     * Starts at -1 and is set from the tag id; it indexes the palette arrays modulo 4.
     */
    private int position;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paddingHorizontal = DensityUtils.dp2px(getContext(), 12.0F);
        paddingVertical = DensityUtils.dp2px(getContext(), 7.0F);
        selected = false;
        position = -1;
        this.context = context;
        initView();
    }

    private void initView() {
        // Padding is 12dp horizontal and 7dp vertical, and text is 12sp, single line, with an end
        // ellipsis; registering this view as click listener also makes it clickable.
        this.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        this.setTextColor(getResources().getColor(R.color.label_unselected));
        this.setBackgroundResource(R.drawable.label_unselected);
        this.setTextSize(12.0F);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setOnClickListener(this);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        setAnimation(animation);
    }

    @Override
    public void onConfirm() {
        // Deselects by restoring the unselected colours, then reports onStarted with zero for both
        // colour and background.
        selected = false;
        setTextColor(getResources().getColor(R.color.label_unselected));
        setBackgroundResource(R.drawable.label_unselected);
        if (listener != null) {
            listener.onStarted(position, this.getText().toString(), 0, 0);
        }
    }

    @Override
    public void onCancel() {
        // Selects using position % 4 to pick the palette entry, so position 5 uses entry 1, and
        // onFinished receives the colour and drawable resource ids.
        selected = true;
        setTextColor(getResources().getColor(SELECTED_COLORS[position % 4]));
        this.setBackgroundResource(SELECTED_BACKGROUNDS[position % 4]);
        if (listener != null) {
            listener.onFinished(position, this.getText().toString(), SELECTED_COLORS[position % 4], SELECTED_BACKGROUNDS[position % 4]);
        }
    }

    public void markSelected(boolean selected) {
        // Sets only the flag; the caller must apply the colours, as LabelLayout.setTags does.
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    public void onClick(View v) {
        // Selecting first means the onFinished callback runs before mTags is counted; with more
        // than 10 entries, for example 11, the toast shows and onConfirm undoes the selection,
        // which fires onStarted as well.
        if (!selected) {
            onCancel();
            if (MyApplication.mTags.size() > 10) {
                Toast.makeText(context, "最多显示10个", Toast.LENGTH_SHORT).show();
                onConfirm();
            }
        } else {
            onConfirm();
        }
    }

    public void setOnLabelSelectedStateChangedListener(PositionListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
