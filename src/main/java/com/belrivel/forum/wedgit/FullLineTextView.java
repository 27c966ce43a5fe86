/*
 * Inserts a zero-width space between every pair of characters before setting the text, giving the
 * line breaker a break opportunity anywhere.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A hint text whose lines fill the whole width: it breaks anywhere, not only between words.
 */
public class FullLineTextView extends AppCompatTextView {

    public FullLineTextView(Context context) {
        super(context);
    }

    public FullLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the text with a zero-width break allowed after every character.
     */
    public void setMText(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i < text.length() - 1) {
                // No break is added after the last character: "abc" becomes a, break, b, break, c,
                // five characters in all.
                builder.append('\u200B');
            }
        }
        setText(builder.toString());
    }
}
