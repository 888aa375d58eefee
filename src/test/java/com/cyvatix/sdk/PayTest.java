/*
 * Covers ordering and paying, and the game-entry check. Pay is refused before sign-in; after
 * sign-in an order id is requested, its pay address is kept in the session, and pay opens an
 * activity with a web view that reports back to the pay listener when the player leaves it.
 */
package com.cyvatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.base.SDKResources.id;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.PlatformController;
import com.cyvatix.sdk.inner.ui.ActivityBase;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends SdkTestCase {

    private final PlatformController sdk = PlatformController.getInstance();

    @Test
    public void orderThenPayPage() {
        CallBackListener.OnPayProcessListener onPay = new CallBackListener.OnPayProcessListener() {
            @Override
            public void onPayProcess(int code) {
                events.add("pay " + code);
            }
        };
        // Before sign-in, pay returns -181 at once, shows the not-logged-in toast and starts no
        // activity.
        assertEquals(-181, sdk.pay("1", 100, "gems", "1", game, onPay));
        assertEquals(game.getString(SDKResources.string.qiqu_no_login), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());

        signIn("player1", "secret1");
        String[] orderId = {null};
        sdk.requestOrderId(game, new CallBackListener.OnCallbackOrderIDListener() {
            @Override
            public void onCallbackOrderID(String id) {
                orderId[0] = id;
            }
        }, "1", "hero", "");
        waitFor(() -> orderId[0] != null);
        // The pay_url that the server gives for the order is stored as the session extra
        // "payerURL".
        assertEquals("https://sdk.platform.example/pay?order_id=" + orderId[0], SdkSession.getExtra("payerURL"));

        assertEquals(0, sdk.pay(orderId[0], 100, "gems", "1", game, onPay));
        ActivityBase screen = openScreen();
        waitFor(() -> screen.findViewById(id.qiqu_pay_webview) != null);
        assertTrue(screen.findViewById(id.qiqu_pay_webview).isShown());
        // The amount passed to pay is kept as the "payCoin" extra.
        assertEquals(100, SdkSession.getExtra("payCoin"));

        screen.findViewById(id.qiqu_pay_goback_btn).performClick();
        // Going back from the pay page reports -152 to the pay listener and finishes the screen.
        waitFor(() -> events.contains("pay -152"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gameEntryIsCheckedOnlyWhenSignedIn() {
        // This call comes before sign-in; the assertions below expect the first checkenter form
        // the server got to be the one carrying s2 and e2.
        sdk.checkAccount(game, "s1", "e1");
        signIn("player1", "secret1");
        sdk.checkAccount(game, "s2", "e2");
        waitFor(() -> services().contains("sdk.game.checkenter"));
        List<Map<String, String>> checks;
        // received is a synchronized list, so streaming over it needs its lock held while the
        // server thread may still add forms.
        synchronized (server.received) {
            checks = server.received.stream().filter(form -> "sdk.game.checkenter".equals(form.get("service")))
                    .collect(Collectors.toList());
        }
        assertTrue(checks.get(0).get("data").contains("\"serverid\":\"s2\""));
        assertEquals("e2", checks.get(0).get("extends"));
    }
}
