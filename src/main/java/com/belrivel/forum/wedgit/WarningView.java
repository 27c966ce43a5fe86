/*
 * Text view with 8 dp padding and centred white text on a red background, hidden at construction.
 * Every show sets the text, makes the view visible and reschedules a single hide runnable
 * SHOW_TIME milliseconds later. showWarning and showMessage are the same call.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red bar over a form that shows a warning message and hides itself again after a while.
 * It starts hidden.
 */
public class WarningView extends AppCompatTextView {

    public static final long SHOW_TIME = 2000;

    /**
     * A single instance, so removeCallbacks finds the hide that was posted earlier.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#F25B5B"));
        setVisibility(GONE);
    }

    public void show(String message) {
        setText(message);
        setVisibility(VISIBLE);
        // Removing the pending hide first makes repeated calls extend the display: a second show
        // 1.5 seconds after the first keeps the bar until 2 seconds after the second.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_TIME);
    }

    public void showWarning(String message) {
        show(message);
    }

    public void showMessage(String message) {
        show(message);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending hide when the view is detached, so none is left waiting.
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
