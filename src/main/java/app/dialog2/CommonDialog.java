/*
 * Builds a plain Dialog around a layout that the caller inflates and fills in through a fluent
 * Builder. The caller first calls setContentView2 to inflate the layout. It then uses the setter
 * methods to find TextViews in that layout by id and give them text, styling, scrolling or click
 * listeners. Finally it calls create. The dialog stores the inflated view and the cancel flag, and
 * applies them only in onCreate, when it is first shown.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class CommonDialog extends Dialog {
    private View contentView;
    private boolean cancelable;
    private Context context;

    public CommonDialog(Builder builder) {
        super(builder.context);
        this.contentView = builder.view;
        this.cancelable = builder.cancelable;
        this.context = builder.context;
    }

    public CommonDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.contentView = builder.view;
        this.cancelable = builder.cancelable;
        this.context = builder.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // The flag only decides whether a touch outside the window closes the dialog; back-key
        // cancelling keeps the Dialog default.
        setCanceledOnTouchOutside(cancelable);
    }

    public static class Builder {
        private Context context;
        private View view;
        /**
         * Stays 0 unless setThemeResId is called, and 0 is the value create treats as "no theme".
         */
        private int themeResId;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonDialog create() {
            // A non-zero id such as a style resource goes to the two-argument constructor; with 0
            // the one-argument constructor uses the context's default dialog theme.
            if (themeResId != 0) {
                return new CommonDialog(this, themeResId);
            } else {
                return new CommonDialog(this);
            }
        }

        public Builder setTextAndListener(int viewId, String text, View.OnClickListener listener) {
            // Precondition for every setter that looks up a view: setContentView2 must have run
            // first, because view stays null until then. The viewId must also name a TextView, or
            // a subclass of it, inside that layout, otherwise the lookup or the cast fails.
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
            textView.setOnClickListener(listener);
            return this;
        }

        public Builder setStyledTextListener(int viewId, String text, int textSize, int textColor,
                                             boolean isBold, View.OnClickListener listener) {
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
            // The int widens to the float overload of setTextSize, which reads the number as sp,
            // so 16 means 16sp.
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            // Passing false leaves the layout's own typeface in place rather than resetting it to
            // normal.
            if (isBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setOnClickListener(listener);
            return this;
        }

        public Builder setScrollableText(int viewId, String text) {
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
            // The movement method lets the user scroll the text by touch inside the TextView when
            // the text is taller than the view.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            return this;
        }

        public Builder setScrollableStyledText(int viewId, String text, int textSize,
                                               int textColor, boolean isBold) {
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            if (isBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            return this;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setTextOnly(int viewId, String text) {
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTextAndClick(int viewId, String text, View.OnClickListener listener) {
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
            textView.setOnClickListener(listener);
            return this;
        }

        public Builder setStyledTextClick(int viewId, String text, int textSize, int textColor,
                                          boolean isBold, View.OnClickListener listener) {
            TextView textView = (TextView) view.findViewById(viewId);
            textView.setText(text);
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            if (isBold) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textView.setOnClickListener(listener);
            return this;
        }

        public Builder setContentView2(int layoutId) {
            // With a null parent, layout_ attributes on the layout's root are not applied. Calling
            // this again replaces the view, so text and listeners set on the earlier view no
            // longer reach the dialog.
            this.view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }
    }

}
