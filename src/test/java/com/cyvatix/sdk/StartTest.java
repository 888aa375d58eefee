package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;

import com.cyvatix.sdk.inner.base.SdkSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startNeedsContextIdAndKey() {
        Activity game = Robolectric.setupActivity(Activity.class);
        CyvaTixSDK.setAppId("1001");
        CyvaTixSDK.setChannel("test");
        CyvaTixSDK.setContext(game);
        CyvaTixSDK.setAppKey(null);
        assertEquals(-4, CyvaTixSDK.getInstance().wdInital());
        CyvaTixSDK.setAppKey("key");
        assertEquals(0, CyvaTixSDK.getInstance().wdInital());
        assertEquals("key", SdkSession.token);
        assertEquals("test", SdkSession.sessionId);
    }
}
