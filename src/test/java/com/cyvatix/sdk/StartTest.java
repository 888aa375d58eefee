package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;

import com.cyvatix.sdk.inner.base.SdkSession;

import org.junit.Test;

public class StartTest extends SdkTestCase {

    @Test
    public void startNeedsContextIdAndKey() {
        assertEquals("sdk.game.initsdk", services().get(0));
        assertEquals("1001", server.received.get(0).get("appid"));
        assertEquals("key", SdkSession.token);
        assertEquals("test", SdkSession.sessionId);
        CyvaTixSDK.setAppKey(null);
        assertEquals(-4, CyvaTixSDK.getInstance().wdInital());
        CyvaTixSDK.setAppKey("key");
        assertEquals(0, CyvaTixSDK.getInstance().wdInital());
    }
}
