/*
 * Two layers are stacked in a RelativeLayout: an invisible, cursorless EditText that takes the
 * keystrokes, and above it a row of TextView boxes separated by thin line views. After every
 * change, a TextWatcher on the EditText puts a dot in each box up to the text length. It calls the
 * finish listener when the length equals the box count. No boxes exist until setStyle is called,
 * so before that nothing is shown or reported.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A pay password field: a row of boxes, one per digit, each showing a dot once its digit is typed
 * (the digits themselves go into a hidden edit text). When the last box is filled the listener is
 * given the whole password.
 */
public class PayPwdEditText extends RelativeLayout {

    public interface OnTextFinishListener {
        void onTextFinish(String password);
    }

    private final EditText editText;
    private final LinearLayout boxLayout;
    private TextView[] boxes = new TextView[0];
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setCursorVisible(false);
        // Alpha 0 hides the field but keeps it laid out at full size, so it can still take focus
        // and input.
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                // The boxes.length > 0 check stops an empty text from counting as finished before
                // setStyle; setStyle's length filter keeps the text from passing the box count.
                if (boxes.length > 0 && s.length() == boxes.length && onTextFinishListener != null) {
                    onTextFinishListener.onTextFinish(s.toString());
                }
            }
        });
    }

    /**
     * Lays out the boxes: the background of the row, the number of digits, the width in dp of the
     * lines between the boxes, the line colour, the dot colour and the dot size in sp.
     */
    public void setStyle(int backgroundResId, int pwdLength, float splitLineWidth, int splitLineColorResId,
                         int pwdColorResId, int pwdTextSize) {
        boxLayout.removeAllViews();
        boxLayout.setBackgroundResource(backgroundResId);
        // Replaces any earlier filters, so the text can never be longer than pwdLength.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        // At least one pixel, so a width that converts to under 1px still draws a line.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        boxes = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            // A line goes before every box but the first, giving pwdLength - 1 separators; for
            // example, 6 digits give 6 boxes and 5 lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColorResId));
                boxLayout.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(getContext(), pwdColorResId));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdTextSize);
            boxLayout.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
        // Setting the current text again fires the watcher, so the new boxes show dots for digits
        // already typed.
        editText.setText(editText.getText());
    }

    public EditText getEditText() {
        return editText;
    }

    public void clear() {
        // This goes through the watcher, which empties every box.
        editText.setText("");
    }

    /** Puts the cursor after the last digit. */
    public void refreshCursor() {
        editText.setSelection(editText.getText().length());
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        onTextFinishListener = listener;
    }
}
