package com.belrivel.forum;

import com.belrivel.forum.server.ReplacementBackend;

import org.junit.After;
import org.junit.Before;

/** A test on a fresh device (TestDevice.setUp) against the replacement backend, which runs for each test. */
public abstract class BackendTest {
    @Before
    public void startBackend() {
        ReplacementBackend.start();
        TestDevice.setUp();
    }

    @After
    public void stopBackend() {
        ReplacementBackend.stop();
    }
}
