package com.belrivel.forum.activity.My;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.user.UserManager;

/** J17: editing my signature from my profile saves it on the server (then the app updates its encrypted user database) and shows it. */
@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {
    @Before
    public void startBackend() {
        ReplacementBackend.start();
    }

    @After
    public void stopBackend() {
        ReplacementBackend.stop();
    }

    @Test
    public void aNewSignatureIsSavedAndShown() throws Exception {
        TestDevice.signIn(1);
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonDetailActivity.class)).setup().get();
        profile.findViewById(R.id.signature_view).performClick();
        SignatureActivity editor = Robolectric.buildActivity(SignatureActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        ((EditText) editor.findViewById(R.id.edit_signature)).setText("out walking");
        editor.findViewById(R.id.btn_save).performClick();

        assertTrue("saved and closed", await(editor::isFinishing));
        assertEquals("out walking", ReplacementBackend.state().users.get(1).getString("signature"));
        assertEquals("out walking", UserManager.getInstance().getUserData().getSign());
        assertEquals("out walking", ((TextView) profile.findViewById(R.id.tv_signature)).getText().toString());
    }
}
