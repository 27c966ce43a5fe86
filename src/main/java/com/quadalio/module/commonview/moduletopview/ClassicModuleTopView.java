/*
 * Builds a horizontal row in code: a bold title that takes the spare width, and a smaller grey
 * summary of natural width at the end. setConfig is the only way content arrives. It always sets
 * the title, and then either hides the summary or shows it with a click handler that opens the
 * link inside this app. A later setConfig call replaces the text, visibility and listener, so one
 * view can serve another module.
 */
package com.quadalio.module.commonview.moduletopview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.module.model.ShareParams;

/**
 * The title row above a module: its title on the left and, when the module has a link, its
 * summary ("see more") on the right, which opens the link.
 */
public class ClassicModuleTopView extends LinearLayout {
    private final TextView titleView;
    private final TextView summaryView;

    public ClassicModuleTopView(Context context) {
        // The code-only constructor delegates with null attributes, so both constructors share the
        // setup below.
        this(context, null);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels for the current density (36 px at density 3), used on all four
        // sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Zero width with weight 1 gives the title whatever width the summary leaves, because
        // LinearLayout measures the unweighted summary first; a long title is therefore narrowed
        // rather than pushing the summary off the row.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        summaryView = new TextView(context);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        summaryView.setTextColor(Color.parseColor("#666666"));
        addView(summaryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the module's title, and its summary as a link when it has one. */
    public void setConfig(final ShareParams params) {
        titleView.setText(params.getTitle());
        // A null or empty link hides the summary and returns before any listener is set.
        if (TextUtils.isEmpty(params.getLink())) {
            summaryView.setVisibility(GONE);
            return;
        }
        summaryView.setVisibility(VISIBLE);
        summaryView.setText(params.getSummary());
        summaryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed only on tap, from the params this call captured.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.getLink()));
                // Restricting the intent to this app's package means only this app's own
                // activities can handle the link.
                intent.setPackage(getContext().getPackageName());
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task without
                // the flag.
                if (!(getContext() instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // When nothing in this app matches the link, the tap does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
