/*
 * Checks, against the replacement backend, that AppSettings answers a request made from inside the
 * callback of an earlier request.
 */
package app.setting.base;

import static com.belrivel.forum.activity.LoginActivityTest.await;
import static org.junit.Assert.assertTrue;

import com.belrivel.forum.BackendTest;
import com.belrivel.forum.server.ReplacementBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/** A listener that asks for the settings again when told (the thread page does, while they are not complete) gets its answer. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest extends BackendTest {
    @Test
    public void aListenerThatAsksAgainIsAnswered() throws Exception {
        // Settings without the white-domain block are not complete, so each request goes to the server.
        ReplacementBackend.state().site.getJSONObject("index").remove("white_domain");
        // Clearing first makes the outer request start with nothing held.
        AppSettings.getInstance().clearInitIndex();
        AtomicBoolean second = new AtomicBoolean();
        // The inner request is made while the first answer is being delivered; the flag is set
        // only if that nested request is answered too.
        AppSettings.getInstance().requestSettings(received ->
                AppSettings.getInstance().requestSettings(again -> second.set(true)));
        // await comes from LoginActivityTest; if it returns false, the message names the lost
        // request.
        assertTrue("the second request was lost", await(second::get));
    }
}
