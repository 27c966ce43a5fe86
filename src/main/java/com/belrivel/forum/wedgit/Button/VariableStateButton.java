/*
 * Draws a rounded button whose fill colour is recomputed from bgColor whenever the colour, the
 * enabled flag or the clickable flag changes. All three paths end in refreshState. refreshState
 * writes into the one GradientDrawable set as the background, so that drawable is shared state
 * updated in place rather than replaced.
 */
package com.belrivel.forum.wedgit.Button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A rounded button whose look follows its state: full colour while it is enabled and clickable,
 * faded while it is not. The colour can be changed (skins set it).
 */
public class VariableStateButton extends AppCompatButton {

    private static final int DEFAULT_COLOR = Color.parseColor("#4B8DFF");
    private static final int DISABLED_ALPHA = 0x80;

    private final GradientDrawable background = new GradientDrawable();
    private int bgColor = DEFAULT_COLOR;

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner radius of 4dp converted to pixels; at density 3 it is 12px.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setAllCaps(false);
        // The setter calls made by the super constructor returned early, so the first fill is
        // painted here.
        refreshState();
    }

    public void setBgColor(int color) {
        bgColor = color;
        refreshState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshState();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        refreshState();
    }

    private void refreshState() {
        // The super constructor calls the setters before this class's fields exist.
        if (background == null) {
            return;
        }
        boolean active = isEnabled() && isClickable();
        // An inactive button keeps about half of its colour's alpha. An opaque colour gives 0xFF *
        // 0x80 / 0xFF = 128, and a colour already at alpha 100 drops to 50.
        int alpha = active ? Color.alpha(bgColor) : Color.alpha(bgColor) * DISABLED_ALPHA / 0xFF;
        background.setColor(Color.argb(alpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
    }
}
