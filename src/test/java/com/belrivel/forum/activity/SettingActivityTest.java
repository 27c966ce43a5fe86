package com.belrivel.forum.activity;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.database.user.UserManager;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** J19: signing out from the settings ends the session on the server and on the device. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends BackendTest {
    @Test
    public void signingOutEndsTheSession() throws Exception {
        TestDevice.signIn(3);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_login_or_logout).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        assertTrue("signed out", await(() -> !UserManager.getInstance().isLogin()));
        assertFalse(ReplacementBackend.state().sessions.containsKey("session-3"));
        assertTrue(settings.isFinishing());
    }
}
