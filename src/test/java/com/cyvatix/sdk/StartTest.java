/*
 * Checks start-up and logging. The first request carries the app id, the session keeps the key and
 * channel, and start-up fails without a key. Debug logging follows the app's debuggable flag.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.log.Log;
import com.cyvatix.sdk.inner.platform.PlatformController;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends SdkTestCase {

    @Test
    public void startNeedsContextIdAndKey() {
        assertEquals("sdk.game.initsdk", services().get(0));
        assertEquals("1001", server.received.get(0).get("appid"));
        assertEquals("key", SdkSession.appKey);
        assertEquals("test", SdkSession.channel);
        CyvaTixSDK.setAppKey(null);
        // With a null app key wdInital returns -4, and with the key set back it returns 0.
        assertEquals(-4, CyvaTixSDK.getInstance().wdInital());
        CyvaTixSDK.setAppKey("key");
        assertEquals(0, CyvaTixSDK.getInstance().wdInital());
    }

    @Test
    public void debugLoggingOnlyWhenTheAppIsDebuggable() {
        // The non-debuggable case runs first because once Log is in debug mode, nothing switches
        // it back off.
        game.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        PlatformController.getInstance().enableDebug(game);
        Log.i("StartTest", "hidden");
        assertTrue(ShadowLog.getLogsForTag("StartTest").isEmpty());

        game.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        PlatformController.getInstance().enableDebug(game);
        Log.i("StartTest", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("StartTest").get(0).msg);
    }
}
