package com.elsalin.kickcity;

import com.elsalin.kickcity.start.Host;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Base of the job tests: the app, started as the phone starts it, against the replacement server on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static StubServer server;
    private static int count;

    @BeforeClass
    public static void startServer() {
        if (server == null) server = StubServer.start(0);
        System.setProperty("kickcity.server", "http://127.0.0.1:" + server.port() + "/");
    }

    /** Launches the app from its launcher activity. */
    protected static Host launch() {
        return new Host().launch();
    }

    /** A name no other test uses, for users and events a test makes. */
    protected static String unique(String prefix) {
        return prefix + (++count) + Long.toString(System.nanoTime() % 1_000_000, 36);
    }
}
