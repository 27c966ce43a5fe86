package com.belrivel.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.belrivel.forum.MainTabActivity;
import com.belrivel.forum.TestSession;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.PrivacyPolicyDialog;

/** J01/J02: the privacy dialog, agreeing to it, the start data from the backend, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @Before
    public void startBackend() {
        ReplacementBackend.start();
        TestSession.onDevice();
    }

    @After
    public void stopBackend() {
        ReplacementBackend.stop();
    }

    @Test
    public void agreeingToThePrivacyPolicyOpensTheMainTabs() throws Exception {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof PrivacyPolicyDialog);
        PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) shown;
        privacy.getOkButton().performClick();
        assertTrue("OK without the tick keeps the dialog", privacy.isShowing());
        Spanned text = (Spanned) privacy.getContentText().getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(privacy.getContentText());
        privacy.getOkButton().performClick();
        assertTrue(!privacy.isShowing());

        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
            next = shadowOf(start.get()).getNextStartedActivity();
        }
        assertNotNull("StartActivity opened nothing", next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.get().findViewById(android.R.id.content));
    }
}
