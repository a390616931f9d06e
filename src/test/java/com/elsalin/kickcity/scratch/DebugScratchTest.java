package com.elsalin.kickcity.scratch;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.start.Host;
import org.junit.Test;

public class DebugScratchTest extends AppTest {
    @Test
    public void debug() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host host = launch();
        host.run("tap kickcity_auth");
        host.run("type email_field alice@example.com");
        host.run("type password_field alice123");
        host.run("tap button_login");
        host.run("wait");
        System.out.println(host.screen());
        com.elsalin.kickcity.application.ApplicationComponent c = com.elsalin.kickcity.application.KickcityApplication.getApplicationComponent(host.top());
        c.authModel().connectToApi().subscribe(() -> System.out.println("CONNECT OK"), t -> t.printStackTrace(System.out));
        c.userModel().getCurrentUser().subscribe(u -> System.out.println("USER " + u), t -> t.printStackTrace(System.out));
        host.run("wait");
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder b = new StringBuilder("THREAD " + e.getKey().getName() + "\n");
            for (StackTraceElement el : e.getValue()) b.append("   ").append(el).append('\n');
            if (b.toString().contains("kickcity") || b.toString().contains("okhttp") || b.toString().contains("rx.")) System.out.println(b);
        }
    }
}
