/*
 * Each setter stores its part and returns this. apply() joins the parts: it gives the PopupWindow
 * the inflated view and a transparent background, then runs the initializer with the view and this
 * wrapper, so its click handlers can call dismiss(). apply() must come after setContentView and
 * setViewInitializer and before showAsDropDown; otherwise the window shows no content or its views
 * stay unfilled.
 */
package lib.popup.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down popup built in one chain: create(), the content layout, the width and whether a touch
 * outside closes it, a ViewInitializer that fills the views, then apply(). Shown below an anchor view.
 */
public class CustomPopWindow {

    /**
     * The window wraps its content in both directions until setWidth replaces the width.
     */
    private final PopupWindow window = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private View contentView;
    private ViewInitializer initializer;

    public static CustomPopWindow create() {
        return new CustomPopWindow();
    }

    public CustomPopWindow setContentView(Context context, int layoutId) {
        // With no parent, the root's layout_width and layout_height are dropped, so the window's
        // own size applies.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** An outside-touchable popup also takes the focus, so back and a touch outside close it. */
    public CustomPopWindow setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        window.setFocusable(touchable);
        return this;
    }

    public CustomPopWindow setWidth(int width) {
        window.setWidth(width);
        return this;
    }

    public CustomPopWindow setViewInitializer(ViewInitializer initializer) {
        this.initializer = initializer;
        return this;
    }

    public CustomPopWindow apply() {
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without a content view the initializer is skipped rather than given null.
        if (initializer != null && contentView != null) {
            initializer.initViews(contentView, this);
        }
        return this;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void showAsDropDown(View anchor) {
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }

    public interface ViewInitializer {
        void initViews(View view, CustomPopWindow popWindow);
    }
}
