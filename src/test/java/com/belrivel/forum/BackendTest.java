/*
 * Base class for JUnit tests that gives each test a running replacement backend and a prepared
 * device, and stops the backend after each test. shownDialog lets screen-driving tests wait, with
 * the main looper idling, for a dialog of a given type.
 */
package com.belrivel.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.network.ApiClient;
import okhttp3.Dispatcher;

/** A test on a fresh device (TestDevice.setUp) against the replacement backend, which runs for each test. */
public abstract class BackendTest {
    @Before
    public void startBackend() {
        // The backend is started before the device setup, and every test gets both afresh.
        ReplacementBackend.start();
        TestDevice.setUp();
    }

    /** Stops the backend once the requests still on their way have their answers (3 s at most): one refused by the
     *  stopped server would fail at the next test's start, before its device has a network type. */
    @After
    public void stopBackend() throws InterruptedException {
        // The calls counted are those of the shared ApiClient's OkHttp dispatcher; the count is
        // polled every 20 ms until it reaches zero or 3 s pass.
        Dispatcher calls = ApiClient.getInstance().getHttpClient().dispatcher();
        for (long end = System.currentTimeMillis() + 3000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // The backend is stopped even if calls are still running once the 3 s have passed.
        ReplacementBackend.stop();
    }

    /** The newest showing dialog of the type, once one shows: the main looper idles meanwhile, 60 s of real time at
     *  most (a busy machine is slow); null if none did. Another dialog shown after it (a progress, a permission) is
     *  passed over. */
    public static <T extends Dialog> T shownDialog(Class<T> type) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; ; ) {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The scan runs from the newest dialog, so a later dialog of the type is returned over
            // an earlier one.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                    return type.cast(shown.get(i));
                }
            }
            // The deadline is checked only after a scan, so a dialog that appears during the last
            // idle is still found.
            if (System.currentTimeMillis() > end) {
                return null;
            }
            // Each pass advances the looper 200 ms and sleeps 50 ms, which lets posted work and
            // background replies bring the dialog up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
