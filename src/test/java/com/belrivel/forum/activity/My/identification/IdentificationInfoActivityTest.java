package com.belrivel.forum.activity.My.identification;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.activity.LoginActivityTest;
import com.belrivel.forum.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.notify.UrlRouter;

/** J18: the face-verification link asks the server for the user's status and opens the identity form. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationInfoActivityTest extends BackendTest {
    @Test
    public void anUnverifiedUserGetsTheIdentityForm() throws Exception {
        TestDevice.signIn(2);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openUrlWithOptions(from, "belrivelforum://user_face_authentication", false, null, false);

        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(IdentificationInfoActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
