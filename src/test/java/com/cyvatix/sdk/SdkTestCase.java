/*
 * Base for the flow tests. Before each test it wipes the SDK's static state, starts a local
 * platform server on a free port that gets the SDK's HTTPS calls through the proxy settings,
 * starts a blank activity as the game, sets app id, key and channel, and waits for the start-up
 * request to arrive. Helpers run the main looper while waiting, open the activity the SDK
 * launches, and read, type into or click views of the latest dialog.
 */
package com.cyvatix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyvatix.sdk.inner.api.GameApi;
import com.cyvatix.sdk.inner.base.SdkSession;
import com.cyvatix.sdk.inner.platform.CallBackListener;
import com.cyvatix.sdk.inner.platform.PlatformController;
import com.cyvatix.sdk.inner.platform.UiManager;
import com.cyvatix.sdk.inner.ui.ActivityBase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;

/**
 * A game started as a game starts the SDK, against the platform server's stand-in, with listeners
 * that write what they get into {@link #events}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

    protected PlatformServer server;
    protected Activity game;
    /**
     * Synchronized, since the logout listener is called on a worker thread and not through the
     * main looper.
     */
    protected final List<String> events = Collections.synchronizedList(new ArrayList<>());
    protected CallBackListener.OnLoginProcessListener onLogin;
    protected CallBackListener.OnCallbackListener onRegister;

    @Before
    public void startGame() throws Exception {
        // the SDK keeps its state in statics, which outlive a test under Robolectric
        for (String name : new String[] {"dialog", "loginDialog", "registerDialog", "activityContext", "handler"}) {
            clear(UiManager.class, name);
        }
        clear(PlatformController.class, "instance");
        // getFields returns only public fields, which here are the six static listener fields, and
        // each is set to null.
        for (Field f : CallBackListener.class.getFields()) {
            f.set(null, null);
        }
        SdkSession.reset();
        SdkSession.resetFlags();
        SdkSession.restartRequired = false;

        // Port 0 lets the system choose a free port.
        server = new PlatformServer(0);
        server.useAsProxy();

        game = Robolectric.setupActivity(Activity.class);
        CyvaTixSDK.setAppId("1001");
        CyvaTixSDK.setAppKey("key");
        CyvaTixSDK.setChannel("test");
        CyvaTixSDK.setContext(game);
        // The start-up request is sent off the test thread, so the test waits until the server has
        // recorded sdk.game.initsdk.
        CyvaTixSDK.getInstance().wdInital();
        waitFor(() -> services().contains("sdk.game.initsdk"));

        onLogin = new CallBackListener.OnLoginProcessListener() {
            @Override
            public void onLoginProcess(int code) {
                events.add("login " + code);
            }
        };
        onRegister = new CallBackListener.OnCallbackListener() {
            @Override
            public void onCallback(int code) {
                events.add("register " + code);
            }
        };
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** The services that reached the server, in order. */
    protected List<String> services() {
        synchronized (server.received) {
            return server.received.stream().map(form -> form.get("service")).collect(Collectors.toList());
        }
    }

    /** Registers the account on the server and signs in with it, without the screens. */
    protected void signIn(String account, String password) {
        new GameApi().register(account, password);
        // AccountTest checks isLoggedIn right after this returns, so the sign-in must be finished
        // by then.
        PlatformController.getInstance().performLogin(game, account, password);
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // The fields are static, so the null target object is ignored.
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds; the SDK's tasks run on their own threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds, after which the test fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs messages posted to the main thread, such as the listeners' Handler
            // callbacks, before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep gives worker threads time to progress without spinning the CPU.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the SDK starts, built from its intent. */
    protected ActivityBase openScreen() {
        Intent[] started = {null};
        // The assignment inside the lambda keeps the intent that ended the wait; a one-element
        // array is used because a lambda cannot assign a local variable.
        waitFor(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        // The activity is built from that intent and taken through Robolectric's setup, so its
        // views exist when this returns.
        return Robolectric.buildActivity(ActivityBase.class, started[0]).setup().get();
    }

    protected static Dialog dialog() {
        // Only the most recent dialog is returned, so after the SDK switches dialogs, callers must
        // fetch it again.
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted to the main thread before the test
        // checks toasts or views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
