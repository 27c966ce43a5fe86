/*
 * Foldable text block: setText lays out the full text, measures its line count after layout, and
 * only then decides whether a toggle is needed. The fields collapsed and foldable are the whole
 * state. applyState turns them into the text's max lines, its ellipsis, and the toggle's
 * visibility and label, and both setText and a click on the toggle route through it.
 */
package com.wangjing.expandablelayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivel.forum.R;

/**
 * A text that shows at most a few lines, with a toggle under it that unfolds the whole text and
 * folds it again. Its layout holds the text (expandable_text) and the toggle (expand_collapse);
 * the toggle shows only when the text has more lines than fit folded.
 */
public class ExpandableTextview extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView textView;
    private TextView toggleView;
    private boolean collapsed = true;
    private boolean foldable;

    public ExpandableTextview(Context context) {
        this(context, null);
    }

    public ExpandableTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both views must exist in the inflated layout; a call to setText before inflation
        // finishes would hit a null textView.
        textView = findViewById(R.id.expandable_text);
        toggleView = findViewById(R.id.expand_collapse);
        toggleView.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        collapsed = true;
        textView.setText(text);
        // Empty or null text hides the whole block but still runs the measuring step.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // The line count is known once the text is laid out at the view's width.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.post(() -> {
            // Five laid-out lines, for example, exceed 3, so the block folds to 3 lines ending in
            // an ellipsis; exactly 3 lines leaves the toggle hidden.
            foldable = textView.getLineCount() > MAX_COLLAPSED_LINES;
            applyState();
        });
    }

    public CharSequence getText() {
        return textView.getText();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        applyState();
    }

    private void applyState() {
        toggleView.setVisibility(foldable ? VISIBLE : GONE);
        textView.setMaxLines(foldable && collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        textView.setEllipsize(foldable && collapsed ? TextUtils.TruncateAt.END : null);
        toggleView.setText(collapsed ? R.string.expandable_text_expand : R.string.expandable_text_collapse);
    }
}
