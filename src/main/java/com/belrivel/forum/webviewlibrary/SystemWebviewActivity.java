/*
 * jump checks its input and starts the activity with the address and title in the intent. init
 * reads them back, builds a container in code with a generated id, and puts a new fragment into
 * it. Back presses go to the fragment first; the activity closes only when the fragment doesn't
 * use them.
 */
package com.belrivel.forum.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.belrivel.forum.base.BaseActivity;

/**
 * The full-screen web page: hosts one SystemWebViewFragment (toolbar and back button shown), which does the
 * page's work, for the intent's "url" and "title".
 */
public class SystemWebviewActivity extends BaseActivity {

    private SystemWebViewFragment webFragment;
    private String url;

    public static void jump(Context context, String url) {
        // The title defaults to an empty string.
        jump(context, url, "");
    }

    public static void jump(Context context, String url, String title) {
        // With no context, or with a null or empty url, nothing opens and no error is raised.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Starting an activity from a context that isn't an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens {@code url} with {@code title}; the page switches the callers pass (toolbar style, sharing, close
     * button, type, ...) have no effect on this host, whose fragment shows its own toolbar.
     */
    public static void jump(Context context, String url, String title, boolean miniProgram, boolean classify,
                            boolean showShare, int type, boolean showClose, String extra) {
        jump(context, url, title);
    }

    @Override
    public void setAppTheme() {
        setTransparencyBar(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        // The container comes from code rather than a layout, so a generated id gives the fragment
        // transaction something to find it by.
        container.setId(View.generateViewId());
        setContentView(container);
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A null or absent title extra becomes an empty string.
        webFragment = SystemWebViewFragment.newInstance(url, title == null ? "" : title);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), webFragment).commit();
    }

    /** The address this page was opened with. */
    public String getUrl() {
        return url;
    }

    @Override
    public void onBackPressed() {
        // A result of true means the fragment used the press itself.
        if (webFragment != null && webFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
