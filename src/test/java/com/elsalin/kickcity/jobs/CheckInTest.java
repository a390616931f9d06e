package com.elsalin.kickcity.jobs;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.application.KickcityApplication;
import com.elsalin.kickcity.start.Host;
import org.junit.Test;

public class CheckInTest extends AppTest {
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
        KickcityApplication app = KickcityApplication.getApplication(host.top());
        System.out.println("XX connect");
        try { System.out.println("XX " + app.getApplicationComponent().authModel().connectToApi().timeout(5, java.util.concurrent.TimeUnit.SECONDS).get()); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("XX user");
        try { System.out.println("XX " + app.getApplicationComponent().userModel().getCurrentUser().timeout(5, java.util.concurrent.TimeUnit.SECONDS).toBlocking().value()); } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
