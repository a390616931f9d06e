package com.elsalin.kickcity.jobs;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class EventEditingTest extends AppTest {

    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        Host host = launch();
        host.run("tap kickcity_auth");
        host.run("type email_field alice@example.com");
        host.run("type password_field alice123");
        host.run("tap button_login");
        for (int i = 0; i < 3; i++) host.run("wait");
        System.out.println(host.screen());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            StackTraceElement[] st = t.getStackTrace();
            System.out.println("THREAD " + t.getName());
            for (int i = 0; i < Math.min(12, st.length); i++) System.out.println("   " + st[i]);
        }
    }
}
