/*
 * Gives the app's activities a shared setup: a fixed onCreate order, a content wrapper that can
 * add the loading overlay and a swipe-to-close panel, toolbar and back wiring, and helpers for
 * link parameters, fragments, toasts and the keyboard. The switch fields are read at later steps,
 * so a subclass sets them in setAppTheme or init before it calls setContentView. setSlideBack also
 * copes with content that is already set, by moving that content into the panel.
 */
package com.belrivel.forum.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belrivel.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.base.wedgit.LoadingView;

import java.util.ArrayList;
import java.util.List;

import app.debug.DebugFunction;

/**
 * The base of the app's screens. onCreate runs the subclass's setAppTheme() (window flags and the
 * switches below), then init(savedInstanceState), in which the subclass sets its content view.
 * setContentView lays the shared LoadingView (mLoadingView) over the content unless the subclass
 * turned it off with setIsShowLoadingView(false).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The main tabs class is named by a string, so this class needs no compile-time reference to
     * it, and a renamed class only shows up at run time.
     */
    private static final String MAIN_TAB_ACTIVITY = "com.belrivel.forum.MainTabActivity";

    protected Context mContext;
    protected LoadingView mLoadingView;

    private boolean showLoadingView = true;
    private boolean transparencyBar = true;
    private boolean useAutoSize = true;
    private SwipePanel swipePanel;
    /**
     * Filled by addDebugFunction; getDebugFunctions hands out this same list, so callers also see
     * later additions.
     */
    private final List<DebugFunction> debugFunctions = new ArrayList<>();

    /** Window and screen switches; runs before init(). */
    public abstract void setAppTheme();

    /** Builds the screen: calls setContentView and reads the intent. */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        // The loading view is created before setAppTheme and init, so both may configure
        // mLoadingView.
        mLoadingView = new LoadingView(this);
        setAppTheme();
        // Read after setAppTheme, so a subclass can turn it off there with
        // setTransparencyBar(false). On API 21+ the window then draws the status bar background
        // itself, in transparent.
        if (transparencyBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // init runs last, after the window flags, and it is where the subclass calls
        // setContentView.
        init(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the result goes through setContentView(View) and is
        // wrapped like a view passed in directly.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        // With the loading view off, the content goes in as is, and it is wrapped only by the
        // swipe panel when one exists.
        if (!showLoadingView) {
            super.setContentView(wrapSwipe(view));
            return;
        }
        // The content fills the frame and the loading view is added after it, so the loading view
        // is drawn on top and covers the whole frame.
        FrameLayout frame = new FrameLayout(this);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A view can have only one parent. On a second setContentView the same mLoadingView still
        // hangs in the previous frame and addView would throw, so it is detached first.
        if (mLoadingView.getParent() != null) {
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
        frame.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(wrapSwipe(frame));
    }

    /**
     * Returns the content itself when swipe back is off. Otherwise it returns the single panel,
     * emptied first so that it never keeps the content of an earlier call.
     */
    private View wrapSwipe(View content) {
        if (swipePanel == null) {
            return content;
        }
        swipePanel.removeAllViews();
        swipePanel.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return swipePanel;
    }

    /**
     * Read in setContentView, so it must be set before the content view is.
     */
    public void setIsShowLoadingView(boolean show) {
        showLoadingView = show;
    }

    /**
     * Read only once, in onCreate right after setAppTheme; a call after that has no effect.
     */
    public void setTransparencyBar(boolean transparent) {
        transparencyBar = transparent;
    }

    /** AutoSize (screen adaption by design width) is not in the build; the switch is kept. */
    public void setUseAutoSize(boolean use) {
        useAutoSize = use;
    }

    public boolean isUseAutoSize() {
        return useAutoSize;
    }

    /**
     * Acts only on API 23+. dark=true sets the light-status-bar flag, which gives dark icons, and
     * false clears it; the other visibility flags are kept as they were.
     */
    public void setStatusBarIconDark(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Night mode has no setting in the app; the frame stays as it is. */
    public void setNightFrame() {
    }

    /** A swipe from the left edge closes the screen. Call before setContentView. */
    public void setSlideBack() {
        // On a swipe the panel is locked and the normal back path runs, so a subclass's own
        // onBackPressed still applies.
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel view, int direction) {
                view.setLocked(true);
                onBackPressed();
            }
        });
    }

    public void setSlideBack(SwipePanel.OnSwipeBackListener listener) {
        // The panel is made only once; later calls only replace the listener.
        if (swipePanel == null) {
            swipePanel = new SwipePanel(this);
            ViewGroup content = findViewById(android.R.id.content);
            // If content is already set, its root is moved into the panel. super.setContentView is
            // used so that the root is not wrapped in a second loading frame.
            if (content != null && content.getChildCount() > 0) {
                View current = content.getChildAt(0);
                content.removeView(current);
                super.setContentView(wrapSwipe(current));
            }
        }
        swipePanel.setOnSwipeBackListener(listener);
    }

    /** Swipe back; when goToMain, back from a screen opened alone opens the main tabs. */
    public void setSlidrCanBackIsGoMain(final boolean goToMain, int layoutId) {
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel view, int direction) {
                view.setLocked(true);
                // Unlike setSlideBack, this path finishes directly and never calls onBackPressed.
                if (goToMain) {
                    finishAndGoToMain();
                } else {
                    finish();
                }
            }
        });
    }

    /** Finishes; a screen that was opened alone (a link, a push) opens the main tabs first. */
    public void finishAndGoToMain() {
        // isTaskRoot is true when this activity is the first in its task, for example one opened
        // from a link or a notification. The main tabs are started then, so the user lands on them
        // instead of leaving the app.
        if (isTaskRoot()) {
            startActivity(new Intent().setClassName(this, MAIN_TAB_ACTIVITY));
        }
        finish();
    }

    public void setBaseBackToolbar(View toolbar, String title) {
        setBaseBackToolbar(toolbar, title, false);
    }

    public void setBaseBackToolbar(View toolbar, String title, final boolean goToMain) {
        // A Toolbar becomes the support action bar with zero insets and its built-in title hidden,
        // so only the layout's own title view shows text.
        if (toolbar instanceof Toolbar) {
            Toolbar bar = (Toolbar) toolbar;
            bar.setContentInsetsAbsolute(0, 0);
            setSupportActionBar(bar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        if (toolbar == null) {
            return;
        }
        // Ids are looked up by name, so any toolbar layout works. An id of 0 means the app has no
        // such resource and the lookup is skipped, and a toolbar without a title or back view is
        // left as it is.
        int titleId = getResources().getIdentifier("tv_toolbar_title", "id", getPackageName());
        View titleView = titleId == 0 ? null : toolbar.findViewById(titleId);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
        int backId = getResources().getIdentifier("rl_finish", "id", getPackageName());
        View back = backId == 0 ? null : toolbar.findViewById(backId);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goToMain chooses finishAndGoToMain over the normal back path.
                    if (goToMain) {
                        finishAndGoToMain();
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
    }

    /** Shows the page title given by the link or the intent ("pagettitle"). */
    public void setUniversalTitle(TextView titleView) {
        String title = getValueFromScheme("pagettitle");
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /** A parameter of the link that opened this screen, else the intent extra of that name. */
    public String getValueFromScheme(String key) {
        Intent intent = getIntent();
        if (intent == null) {
            return "";
        }
        Uri data = intent.getData();
        String value = null;
        // getQueryParameter works only on hierarchical URIs and throws on opaque ones, hence the
        // check. For example, a link ending in ?pagettitle=News gives "News"; without the
        // parameter the intent extra is used, and with neither the result is "", never null.
        if (data != null && data.isHierarchical()) {
            value = data.getQueryParameter(key);
        }
        if (value == null) {
            value = intent.getStringExtra(key);
        }
        return value == null ? "" : value;
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        // replace drops any fragment the container held. commitAllowingStateLoss does not throw
        // after the state is saved, but the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Hook for views that a screen adds before its content view is set. */
    public void initExtraViews() {
    }

    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    public List<DebugFunction> getDebugFunctions() {
        return debugFunctions;
    }
}
