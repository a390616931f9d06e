/*
 * main starts the replacement server, puts its address in the kickcity.server system property and
 * only then runs session as a JUnit test, so the property is in place before Robolectric starts
 * the app. session hands each input line to Host.run until it returns false or input ends; main
 * then prints every failure's trace, stops the server and exits with 1 if any test failed.
 */
package com.elsalin.kickcity.start;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import stubs.server.StubServer;

/**
 * The start command: starts the replacement server, launches the app from its launcher activity under Robolectric
 * and takes typed lines on standard input (see the README), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {

    public static void main(String[] args) {
        // Without the kickcity.port property 0 is passed, and the port actually used is read back
        // through server.port().
        StubServer server = StubServer.start(Integer.getInteger("kickcity.port", 0));
        System.setProperty("kickcity.server", "http://127.0.0.1:" + server.port() + "/");
        System.out.println("replacement server at http://127.0.0.1:" + server.port() + "/");
        org.junit.runner.Result result = JUnitCore.runClasses(StartSession.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Host host = new Host().launch();
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                if (!host.run(line)) break;
            } catch (Exception | Error e) {
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
        }
    }
}
