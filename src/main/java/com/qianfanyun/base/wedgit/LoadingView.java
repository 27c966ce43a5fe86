package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state layer that screens lay over their content: loading, failed (tap to retry) or empty.
 * Built in code: a progress bar and one line of text in the middle.
 */
public class LoadingView extends FrameLayout {

    public interface LoadingRetryListener {
        void onRetry();
    }

    private final ProgressBar progressBar;
    private final TextView messageView;
    private View.OnClickListener failedClickListener;
    private View.OnClickListener emptyClickListener;
    private boolean failed;
    private boolean loading;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        box.addView(progressBar);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setVisibility(GONE);
    }

    private void show(boolean progress, String message, final View.OnClickListener listener) {
        if (whole != null) {
            cover(whole[0], whole[1], whole[2], whole[3]);
            whole = null;
        }
        progressBar.setVisibility(progress ? VISIBLE : GONE);
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void showLoading() {
        showLoading(true);
    }

    /** @param fullScreen kept for the callers; the layer covers the content either way. */
    public void showLoading(boolean fullScreen) {
        failed = false;
        loading = true;
        show(true, null, null);
    }

    public void showLoadingView() {
        showLoading(true);
    }

    public void showLoadingView(boolean fullScreen) {
        showLoading(fullScreen);
    }

    public void showFailed(int code) {
        showFailed(true, code);
    }

    public void showFailed(boolean fullScreen, int code) {
        failed = true;
        loading = false;
        show(false, "加载失败(" + code + ")，点击重试", failedClickListener);
    }

    public void showError(int code) {
        showFailed(true, code);
    }

    public void showEmpty(String message) {
        failed = false;
        loading = false;
        show(false, message == null || message.isEmpty() ? "暂无数据" : message, emptyClickListener);
    }

    public void showEmpty(boolean fullScreen) {
        showEmpty("");
    }

    public void showEmpty(boolean fullScreen, String message) {
        showEmpty(message);
    }

    public void showEmpty(int iconRes, String message, boolean fullScreen) {
        showEmpty(message);
    }

    /** The empty state below the top height pixels of the content (a search bar there stays usable). */
    public void showEmpty(String message, int height) {
        showEmpty(message);
        cover(0, height, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** The layer's own margins and size in its parent, kept while showEmptyOnView or showEmpty(message, height) moved it. */
    private int[] whole;

    /** Lays the layer over part of its parent: left and top margins, width and height. */
    private void cover(int left, int top, int width, int height) {
        if (getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
            if (whole == null) {
                whole = new int[]{params.leftMargin, params.topMargin, params.width, params.height};
            }
            params.leftMargin = left;
            params.topMargin = top;
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    public void dismissLoadingView() {
        removeCallbacks(delayedLoading);
        loading = false;
        failed = false;
        setVisibility(GONE);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isLoading() {
        return isShowing() && loading;
    }

    public boolean isFailed() {
        return isShowing() && failed;
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        failedClickListener = listener;
        if (failed && isShowing()) {
            setOnClickListener(listener);
        }
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        emptyClickListener = listener;
        if (!failed && !loading && isShowing()) {
            setOnClickListener(listener);
        }
    }

    private TextView backView;

    public void dismiss() {
        dismissLoadingView();
    }

    public View getLoadingRootView() {
        return this;
    }

    /** A back button at the top of the layer, for screens that show it over their own toolbar. */
    public void setBackVisible(boolean visible) {
        if (backView == null) {
            backView = new TextView(getContext());
            backView.setText("返回");
            backView.setPadding(32, 32, 32, 32);
            addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        backView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        setBackVisible(true);
        backView.setOnClickListener(listener);
    }

    public void showMessage(boolean fullScreen, String message) {
        failed = false;
        loading = false;
        show(false, message, null);
    }

    public void showRetryLoading() {
        showLoading(true);
    }

    public void showEmpty(String message, boolean fullScreen) {
        showEmpty(message);
    }

    /** A failure with the caller's text; a tap on it calls the listener. */
    public void showFailed(String message, final LoadingRetryListener listener, boolean fullScreen) {
        failed = true;
        loading = false;
        show(false, message, listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRetry();
            }
        });
    }

    private TextView hintView;

    public TextView getTextEmpty() {
        return messageView;
    }

    /** The second, smaller line under the empty text. */
    public TextView getTextEmptyHint() {
        if (hintView == null) {
            hintView = new TextView(getContext());
            hintView.setGravity(Gravity.CENTER);
            hintView.setVisibility(GONE);
            ((LinearLayout) messageView.getParent()).addView(hintView);
        }
        return hintView;
    }

    public void showEmpty(String message, String hint, boolean fullScreen) {
        showEmpty(message);
        getTextEmptyHint().setText(hint);
        hintView.setVisibility(hint == null || hint.isEmpty() ? GONE : VISIBLE);
    }

    public void showEmpty() {
        showEmpty("");
    }

    public void showEmptyWithIcon(int iconRes, String message) {
        showEmpty(message);
    }

    public void showEmptyWithTip(String message, String tip, boolean fullScreen) {
        showEmpty(message, tip, fullScreen);
    }

    public void showImageTip(android.graphics.drawable.Drawable image, String message, boolean fullScreen) {
        showEmpty(message);
    }

    public void showRetError(boolean fullScreen, int ret) {
        showFailed(fullScreen, ret);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading(true);
        } else {
            dismissLoadingView();
        }
    }

    /** Hides the layer so the screen's content shows. */
    public void showContent() {
        dismissLoadingView();
    }

    private TextView backButton;

    /**
     * Shows a back control at the top left of the layer, topMargin below the top (the status
     * bar), for screens whose own toolbar the layer covers.
     */
    public void showBackButton(View.OnClickListener listener, int topMargin) {
        if (backButton == null) {
            backButton = new TextView(getContext());
            backButton.setText("<");
            backButton.setTextSize(20);
            backButton.setPadding(40, 20, 40, 20);
            addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        ((LayoutParams) backButton.getLayoutParams()).topMargin = topMargin;
        backButton.setOnClickListener(listener);
        backButton.setVisibility(VISIBLE);
    }

    public void hideBackButton() {
        if (backButton != null) {
            backButton.setVisibility(GONE);
        }
    }

    /** The failed state with the server's own text in place of the code. */
    public void showFailedText(boolean fullScreen, String text) {
        failed = true;
        loading = false;
        show(false, text, failedClickListener);
    }

    public void showMessage(String message, boolean fullScreen) {
        showMessage(fullScreen, message);
    }

    /** The empty state over the given view's area only; the rest of the screen stays usable. */
    public void showEmptyOnView(View view, String message) {
        showEmpty(message);
        int[] at = new int[2];
        int[] parent = new int[2];
        view.getLocationInWindow(at);
        ((View) getParent()).getLocationInWindow(parent);
        cover(at[0] - parent[0], at[1] - parent[1], view.getWidth(), view.getHeight());
    }

    /** false keeps the loading layer up until the screen hides it itself. */
    public void setAutoHide(boolean autoHide) {
        if (!autoHide) {
            showLoading(true);
        }
    }

    public void showEmpty(android.graphics.drawable.Drawable icon, String message, boolean fullScreen) {
        showEmpty(message);
    }

    /** The loading that showLoadingWithDelay posted; a dismiss before it is due takes it back. */
    private Runnable delayedLoading;

    /** Shows the loading layer after delayMillis, unless the layer is dismissed before then. */
    public void showLoadingWithDelay(final boolean fullScreen, long delayMillis) {
        postDelayed(delayedLoading = new Runnable() {
            @Override
            public void run() {
                showLoading(fullScreen);
            }
        }, delayMillis);
    }

    /** @param fullScreen kept for the callers; the layer covers the content either way, so its layout stays. */
    public void updateShowState(boolean fullScreen) {
    }

    private boolean swipeEnabled = true;
    private float touchDownY;

    /** Whether a pull on the failed or empty layer counts as its tap (retry); on by default. */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            touchDownY = event.getY();
        } else if (!swipeEnabled && event.getActionMasked() == android.view.MotionEvent.ACTION_UP
                && Math.abs(event.getY() - touchDownY) > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            event.setAction(android.view.MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
