package com.elsalin.kickcity.jobs;

import com.elsalin.kickcity.AppTest;
import com.elsalin.kickcity.kt.frontend.auth.AuthActivity;
import com.elsalin.kickcity.start.Host;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J1: open the app and resume my session. */
public class StartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheLogInScreen() {
        Host host = launch();
        System.out.println(host.screen());
        assertEquals(AuthActivity.class, host.top().getClass());
    }
}
