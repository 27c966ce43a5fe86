/*
 * Adds nothing to AppCompatTextView beyond the two constructors a view needs for creation from
 * code and from XML, so it behaves exactly like its parent.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of the rolling search box (the search hint it shows). Nothing in the app sets its text
 * yet, so it is a plain text view.
 */
public class AutoTextView extends AppCompatTextView {

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
