/*
 * TextView that widens letter spacing by inserting a no-break space between characters and
 * horizontally scaling those spaces. The caller's text is stored separately, so getText returns it
 * unchanged and setSpacing can rebuild the display from it.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设置字间距的TextView
 */
public class TextSpaceView extends TextView {
    public TextSpaceView(Context context) {
        super(context);
    }

    private float spacing = Constants.DEFAULT_SPACING;
    private CharSequence text;

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSpaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void applySpacing() {
        if (text == null){
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if ((i+1) < text.length())
                builder.append("\u00A0");
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            for (int i = 1; i < builder.toString().length(); i += 2)
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Calls super directly, because going through the overridden setText would store the
        // padded string as text.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public float getSpacing(){
        return spacing;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    public void setSpacing(float spacing){
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        applySpacing();
    }
    public class Constants {

        public static final float DEFAULT_SPACING = 0.0f;
    }
}
