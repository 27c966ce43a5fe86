package com.belrivel.forum;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.belrivel.forum.activity.StartActivity;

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
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            next = shadowOf(start.get()).getNextStartedActivity();
        }
        assertNotNull("StartActivity opened nothing", next);
        return Robolectric.buildActivity(MainTabActivity.class, next).setup();
    }
}
