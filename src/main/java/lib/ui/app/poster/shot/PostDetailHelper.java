/*
 * start() reports onStart, then calls capture with a deadline of timeout seconds from now. capture
 * measures the view; while the width or height is zero, it re-posts itself on the view every 100
 * ms until the deadline passes. Once both are positive, it draws the view onto a white RGB_565
 * bitmap and passes the bitmap to onLoaded. Every failure goes to onError with code -1.
 */
package lib.ui.app.poster.shot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.webkit.WebView;

import app.callback2.ImageCallback;

/**
 * Draws a post's web view into a bitmap for its share poster: the visible part, or the whole page
 * (its content height) when full page is set. The result goes to the callback on the main thread.
 */
public class PostDetailHelper {

    private final Activity activity;
    private final WebView webView;
    private final boolean fullPage;
    /**
     * The timeout is in seconds; the default of 0 puts the deadline at the start time, so a view
     * that isn't laid out fails at once.
     */
    private final int timeout;
    private final ImageCallback callback;

    private PostDetailHelper(Builder builder) {
        activity = builder.activity;
        webView = builder.webView;
        fullPage = builder.fullPage;
        timeout = builder.timeout;
        callback = builder.callback;
    }

    public void start() {
        if (callback != null) {
            callback.onStart();
        }
        if (webView == null) {
            if (callback != null) {
                callback.onError(-1, "no web view");
            }
            return;
        }
        // The first attempt runs on the calling thread and touches the view directly, so start
        // belongs on the main thread.
        capture(System.currentTimeMillis() + timeout * 1000L);
    }

    // Waits (100 ms steps) until the page is laid out, for at most timeout seconds.
    private void capture(final long deadline) {
        // A finishing activity ends the wait silently: onStart was sent, but neither onLoaded nor
        // onError follows.
        if (activity.isFinishing()) {
            return;
        }
        try {
            int width = webView.getWidth();
            // For a full page, the content height in CSS pixels is multiplied by the scale: 2000 ×
            // 2.75 gives 5500 px.
            int height = fullPage ? (int) (webView.getContentHeight() * webView.getScale()) : webView.getHeight();
            if (width <= 0 || height <= 0) {
                if (System.currentTimeMillis() < deadline) {
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            capture(deadline);
                        }
                    }, 100);
                } else if (callback != null) {
                    callback.onError(-1, "web view not laid out");
                }
                return;
            }
            // RGB_565 has no alpha and takes 2 bytes per pixel, so a 1080 × 5500 bitmap is about
            // 11.9 MB.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // The bitmap starts all black, so it is filled with white first; areas the page
            // doesn't paint stay white.
            canvas.drawColor(Color.WHITE);
            webView.draw(canvas);
            if (callback != null) {
                callback.onLoaded(bitmap, false);
            }
        } catch (Throwable t) {
            if (callback != null) {
                callback.onError(-1, String.valueOf(t.getMessage()));
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private WebView webView;
        private boolean fullPage;
        private int timeout;
        private ImageCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setFullPage(boolean fullPage) {
            this.fullPage = fullPage;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setCallback(ImageCallback callback) {
            this.callback = callback;
            return this;
        }

        public PostDetailHelper build() {
            return new PostDetailHelper(this);
        }
    }
}
