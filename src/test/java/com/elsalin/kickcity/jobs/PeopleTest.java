package com.elsalin.kickcity.jobs;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.start.Host;

import org.junit.Test;

public class PeopleTest extends AppTest {

    @Test
    public void debug() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host host = launch();
        host.run("tap kickcity_auth");
        host.type("email_field", "alice@example.com");
        host.type("password_field", "alice123");
        host.run("tap button_login");
        for (int i = 0; i < 3; i++) host.run("wait");
        System.out.println("T " + host.screen());
        for (String line : new String[]{"tap layout_profile", "wait", "tap followers_view", "wait", "back", "tap edit", "wait"}) {
            try { host.run(line); } catch (Throwable t) { t.printStackTrace(System.out); }
            System.out.println("> " + line + "\n" + host.screen());
        }
    }
}
