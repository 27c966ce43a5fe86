package com.belrivel.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.forum.activity.StartActivity;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.dialog2.PrivacyPolicyDialog;
import app.util2.AppContext;

/** The main tabs as the start opens them: StartActivity (its privacy dialog agreed to) reads the start data and the skin's layout config from the backend. */
public final class MainTabs {
    private MainTabs() {
    }

    public static ActivityController<MainTabActivity> start() throws Exception {
        // A new process: no main tabs left in the app's activity list by an earlier test.
        ((List<?>) ReflectionHelpers.getStaticField(AppContext.class, "activities")).clear();
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown instanceof PrivacyPolicyDialog && shown.isShowing()) {
            PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) shown;
            Spanned text = (Spanned) privacy.getContentText().getText();
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy.getContentText());
            privacy.getOkButton().performClick();
        }
        return opened(start);
    }

    /** The screen StartActivity opens once it has the start data, made as Android would. */
    public static ActivityController<MainTabActivity> opened(ActivityController<StartActivity> start) throws Exception {
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            next = shadowOf(start.get()).getNextStartedActivity();
        }
        assertNotNull("StartActivity opened nothing", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainTabActivity.class, next).setup();
    }

    /** The home tab's page once its bar shows the module's entrances (the search first) and its columns' pages are made (a separate answer). */
    public static ChannelFragment home(ActivityController<MainTabActivity> tabs) throws Exception {
        ChannelFragment home = null;
        for (int i = 0; i < 50 && (home == null || home.mainTabBar.getRightView().getEntranceView("forumsearch") == null
                || home.viewpager.getAdapter() == null || home.viewpager.getAdapter().getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            for (Fragment f : tabs.get().getSupportFragmentManager().getFragments()) {
                home = f instanceof ChannelFragment ? (ChannelFragment) f : home;
            }
        }
        return home;
    }

    /** Taps the entrance of a tab's bar that reads this text: one of the bar's own, else one of its take-up list (更多). */
    public static void tapEntrance(MainTabBar bar, String text) {
        View entrance = withText(bar, text);
        if (entrance == null) {
            clickable(withText(bar, "更多")).performClick();
            View list = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            entrance = withText(list, text);
        }
        clickable(entrance).performClick();
    }

    private static View clickable(View view) {
        return view.isClickable() ? view : clickable((View) view.getParent());
    }

    /** The first view under root whose text is this. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under root that shows this word on the screen (shown and laid out). */
    public static View shownWord(View root, String word) {
        if (root instanceof TextView && root.isShown() && root.getWidth() > 0 && word.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shownWord(((ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the view, given to its window as a touch. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
