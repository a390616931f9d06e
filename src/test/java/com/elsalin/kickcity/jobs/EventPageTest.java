package com.elsalin.kickcity.jobs;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.start.Host;
import org.junit.Test;

public class EventPageTest extends AppTest {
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
        com.elsalin.kickcity.application.KickcityApplication app = (com.elsalin.kickcity.application.KickcityApplication) org.robolectric.RuntimeEnvironment.getApplication();
        try { app.getApplicationComponent().authModel().connectToApi().await(); System.out.println("CONNECT OK"); } catch (Throwable t) { t.printStackTrace(System.out); }
        try { System.out.println("USER " + app.getApplicationComponent().userModel().getCurrentUser().toBlocking().value()); } catch (Throwable t) { t.printStackTrace(System.out); }
        if (false) for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder b = new StringBuilder("THREAD " + e.getKey().getName() + "\n");
            for (StackTraceElement el : e.getValue()) b.append("   ").append(el).append('\n');
            if (b.toString().contains("kickcity") || b.toString().contains("okhttp") || b.toString().contains("rx.")) System.out.println(b);
        }
    }
}
