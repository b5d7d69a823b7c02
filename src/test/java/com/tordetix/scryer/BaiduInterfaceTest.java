/*
 * Drives a BaiduInterface through ScryerActivity against the BDGameSDK stub and ShadowScryerJNI,
 * checking command answers, recorded SDK calls and what reaches the engine. Static lists and
 * fields outlive a test, so reset clears them, sets the stub's login and pay results, makes the
 * partner, then creates, starts and resumes the activity.
 */
package com.tordetix.scryer;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.baidu.gamesdk.BDGameSDK;
import com.tordetix.scryer.baidu.BaiduInterface;
import com.tordetix.scryer.partner.PartnerInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaiduInterfaceTest {
    private final ActivityController<ScryerActivity> controller = Robolectric.buildActivity(ScryerActivity.class);

    @Before
    public void reset() {
        PartnerInterface.instance = null;
        ScryerJNI.commandListeners.clear();
        ScryerWindowManager.gameView = null;
        ShadowScryerJNI.received.clear();
        BDGameSDK.calls.clear();
        BDGameSDK.loginResult = -20;
        BDGameSDK.payResult = -30;
        BDGameSDK.loginUid = "u1";
        BDGameSDK.loginAccessToken = "t1";
        new BaiduInterface(7, "key", R.drawable.baidu_logo, true);
        controller.create().start().resume();
    }

    /**
     * Adds the prefix the engine would send, so ScryerJNI routes the command to the partner's
     * listener.
     */
    private static String command(String cmd, String param) {
        return ScryerJNI.handleCommand("partner:" + cmd, param);
    }

    @Test
    public void answersItsCapabilities() {
        String answers = "";
        for (String cmd : "type supportLogin supportCharge supportUsercenter requireSwitchAccount requireLogout"
                .split(" ")) {
            // Each answer is followed by a space, so six answers plus requireRoleInfo's make the
            // seven expected words.
            answers += command(cmd, "") + " ";
        }
        assertEquals("BAIDU3 true false false false true false", answers + command("requireRoleInfo", ""));
    }

    @Test
    public void startInitsTheSdkAndShowsTheWindowOnceInitAnswers() {
        // The setting text comes from BDGameSDKSetting's toString; the window is still missing
        // because the stub answers init only when the main looper runs.
        assertEquals("[init appID=7 appKey=key RELEASE LANDSCAPE, analytics onResume, adPage onResume]",
                BDGameSDK.calls.toString());
        assertNull(ScryerWindowManager.gameView);
        ShadowLooper.idleMainLooper();
        assertSame(controller.get().findViewById(android.R.id.content), ScryerWindowManager.gameView.getParent());
    }

    @Test
    public void loginSendsTheOutcome() {
        // Login answers "true" whatever the result; the outcome goes to the engine instead, with
        // result 0 expected to set uid and session properties before event 30001.
        for (int code : new int[] {0, -20, -1}) {
            BDGameSDK.loginResult = code;
            assertEquals("true", command("login", ""));
        }
        assertEquals(asList("partner:uid=u1", "partner:sessionid=t1", "event 30001", "event 30003", "event 30002"),
                ShadowScryerJNI.received);
    }

    @Test
    public void logoutLogsOutOfTheSdk() {
        BDGameSDK.calls.clear();
        assertEquals("true", command("logout", ""));
        assertEquals(asList("logout"), BDGameSDK.calls);
    }

    @Test
    public void chargePaysTheOrderAndSendsTheOutcome() {
        BDGameSDK.calls.clear();
        // Five pay results are expected to yield four events, so one result sends none; the param
        // lines are order serial, cents and product name.
        for (int code : new int[] {0, -31, -32, -30, -1}) {
            BDGameSDK.payResult = code;
            assertEquals("true", command("charge", "o1\n100\ngold"));
        }
        // Only pay calls are expected here after the clear, so index 4 is the last charge, and 100
        // cents is expected to give the name 10gold.
        assertEquals("pay serial=o1 name=10gold cents=100 ratio=1 ext=", BDGameSDK.calls.get(4));
        assertEquals(asList("event 30011", "event 30011", "event 30011", "event 30013"), ShadowScryerJNI.received);
    }

    @Test
    public void floatViewClosesOnZeroAndShowsOnAnotherInteger() {
        BDGameSDK.calls.clear();
        // "0" is expected to close the float view and "2" to show it; "x" leads to no SDK call.
        for (String show : new String[] {"0", "2", "x"}) {
            command("setFloatView", show);
        }
        assertEquals(asList("closeFloatView", "showFloatView"), BDGameSDK.calls);
    }

    @Test
    public void accountSwitchAndSessionInvalid() {
        for (int code : new int[] {-21, -20, 0, -1}) {
            // The stub kept the listeners the partner registered, so calling them here plays the
            // float window's account switch and session expiry.
            BDGameSDK.changeAccountListener.onResponse(code, "", null);
        }
        BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        assertEquals(asList("event 30021", "event 30021", "partner:uid=u1", "partner:sessionid=t1", "event 30001",
                "event 30021", "event 30021"), ShadowScryerJNI.received);
    }

    @Test
    public void lifecycleReachesAnalyticsAdPageAndSdk() {
        BDGameSDK.calls.clear();
        // Restart adds no SDK call; only analytics hears pause, only the ad page hears stop, and
        // destroy reaches the SDK.
        controller.pause().stop().restart().resume().destroy();
        assertEquals(asList("analytics onPause", "adPage onStop", "analytics onResume", "adPage onResume", "destroy"),
                BDGameSDK.calls);
    }
}
