package com.garrotro.lovechat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrotro.lovechat.data.sp.UserShared;
import com.garrotro.lovechat.ui.index.common.launch.LaunchActivity;
import com.garrotro.lovechat.ui.index.entrance.EntranceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {

    @Test
    public void freshInstallFetchesTokenAndOpensLogin() {
        assertTrue(UserShared.with().isAppFirstLogin());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        EntranceActivity entrance = TestEnv.next(launch, EntranceActivity.class);

        String token = UserShared.with().getToken();
        assertTrue(TestEnv.server().issuedToken(token));
        assertFalse(UserShared.with().isAppFirstLogin());
        assertTrue(launch.isFinishing());
        assertFalse(entrance.isFinishing());
    }
}
