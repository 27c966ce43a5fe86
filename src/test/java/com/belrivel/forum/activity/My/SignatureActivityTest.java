/*
 * Walks the signature edit from the router's user link through my home and my profile into the
 * editor, then saves. It checks that the new text reaches the backend's user record, UserManager's
 * user data, the profile row and my home's header. Each screen is built from the intent the
 * previous one started, and the edited screens stay alive so their refreshed text can be read.
 */
package com.belrivel.forum.activity.My;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.R;
import com.belrivel.forum.TestDevice;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.notify.UrlRouter;
import app.database.user.UserManager;

/** Editing my signature from my profile (my home, opened by the router, then its edit button) saves it on the server (then the app updates its encrypted user database) and shows it. */
@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest extends BackendTest {
    @Test
    public void aNewSignatureIsSavedAndShown() throws Exception {
        TestDevice.signIn(1);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get(); // the screen whose avatar is tapped
        // uid 1 is the signed-in user, so the router leads to the user's own home, which has the
        // edit button.
        UrlRouter.openUrlNoExtras(screen, screen.getString(R.string.app_name_pinyin) + "://user/?uid=1", false);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // resolveActivity is used instead of getComponent, so the check holds whether the router's
        // intent names its class or leaves it to the package manager.
        assertEquals(PersonHomeActivity.class.getName(), opened.resolveActivity(screen.getPackageManager()).getClassName());
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, opened).setup().get();
        assertTrue("my home's header", await(() -> home.findViewById(R.id.edit_info_person_home) != null));
        assertEquals("admin", ((TextView) home.findViewById(R.id.username_person_home)).getText().toString());
        home.findViewById(R.id.edit_info_person_home).performClick();
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.signature_view).performClick();
        SignatureActivity editor = Robolectric.buildActivity(SignatureActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        ((EditText) editor.findViewById(R.id.edit_signature)).setText("out walking");
        editor.findViewById(R.id.btn_save).performClick();

        // Saving is asynchronous, so the test waits for the editor to finish before it reads any
        // stored value.
        assertTrue("saved and closed", await(editor::isFinishing));
        assertEquals("out walking", ReplacementBackend.state().users.get(1).getString("signature"));
        assertEquals("out walking", UserManager.getInstance().getUserData().getSign());
        assertEquals("out walking", ((TextView) profile.findViewById(R.id.tv_signature)).getText().toString());
        // My home updates after the save, so its header is polled while the profile row is read
        // directly.
        assertTrue("my home's header too", await(() -> "out walking".equals(((TextView) home.findViewById(R.id.signature_person_home)).getText().toString())));
    }
}
