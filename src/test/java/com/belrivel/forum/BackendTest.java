package com.belrivel.forum;

import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;

import app.network.ApiClient;
import okhttp3.Dispatcher;

/** A test on a fresh device (TestDevice.setUp) against the replacement backend, which runs for each test. */
public abstract class BackendTest {
    @Before
    public void startBackend() {
        ReplacementBackend.start();
        TestDevice.setUp();
    }

    /** Stops the backend once the requests still on their way have their answers (3 s at most): one refused by the
     *  stopped server would fail at the next test's start, before its device has a network type. */
    @After
    public void stopBackend() throws InterruptedException {
        Dispatcher calls = ApiClient.getInstance().getHttpClient().dispatcher();
        for (long end = System.currentTimeMillis() + 3000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        ReplacementBackend.stop();
    }
}
