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

    public void showEmpty(String message, int height) {
        showEmpty(message);
    }

    public void dismissLoadingView() {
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
            show(false, messageView.getText().toString(), listener);
        }
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        emptyClickListener = listener;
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
}
