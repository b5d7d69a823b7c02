/*
 * Exercises ScryerActivity with the demo partner: how the partner is chosen and the window shown,
 * how commands reach the partner and how errors come back as text, and how lifecycle calls fan out
 * to listeners. reset clears static state that an earlier test may leave behind.
 */
package com.tordetix.scryer;

import static com.tordetix.scryer.ScryerJNI.handleCommand;
import static org.junit.Assert.*;

import android.view.View;

import com.tordetix.scryer.partner.DemoPartnerInterface;
import com.tordetix.scryer.partner.PartnerInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScryerActivityTest {
    private final ActivityController<ScryerActivity> controller = Robolectric.buildActivity(ScryerActivity.class);

    @Before
    public void reset() {
        PartnerInterface.instance = null;
        ScryerJNI.commandListeners.clear();
        ScryerWindowManager.gameView = null;
        Platform.showingPartnerLogo = false;
    }

    @Test
    public void startMakesTheDemoPartnerAndShowsTheWindowOnce() {
        // The demo partner is expected, so the test resources must give baidu_app_id 0.
        controller.setup();
        assertTrue(PartnerInterface.instance instanceof DemoPartnerInterface);
        View window = ScryerWindowManager.gameView;
        assertSame(controller.get().findViewById(android.R.id.content), window.getParent());
        // A second call with the same activity keeps the view, because its context still matches
        // Platform.mainActivity.
        ScryerWindowManager.active();
        assertSame(window, ScryerWindowManager.gameView);
    }

    @Test
    public void commandsReachThePartnerAndErrorsComeBackAsText() {
        controller.setup();
        assertEquals("success", handleCommand("partner:login", ""));
        assertEquals("success", handleCommand("partner:logout", ""));
        // These expectations read the word after the prefix as a partner method name: an unknown
        // name comes back as NoSuchMethodError text, and bad arguments or a void method come back
        // as IllegalArgumentException text.
        assertEquals("java.lang.NoSuchMethodError: pay", handleCommand("partner:pay", ""));
        String error = "java.lang.IllegalArgumentException: ";
        assertEquals(error + "Too few parameter.", handleCommand("partner:handleCommand", ""));
        // The nested command "partner:login\n" is expected to split into the command and an empty
        // param and to answer like a direct login.
        assertEquals("success", handleCommand("partner:handleCommand", "partner:login\n"));
        assertEquals(error + "Parameter miss match.", handleCommand("partner:onActivityResult", "1\n2\n3"));
        assertEquals(error + "Return type miss match.", handleCommand("partner:onActivityCreate", ""));
        // No listener's prefix starts "store:", so ScryerJNI.handleCommand returns null.
        assertNull(handleCommand("store:login", ""));
    }

    @Test
    public void lifecycleReachesEveryListenerAndBackIsConsumedWhenOneTakesIt() {
        List<String> heard = new ArrayList<String>();
        // The proxy records each method name and returns true for onKeyBackDown, the only boolean
        // method, so it takes the back press; void methods get null.
        ApplicationListener listener = (ApplicationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ApplicationListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return method.getReturnType() == boolean.class ? true : null;
                });
        ScryerApplication.instance.addListener(listener);
        // Registered twice, so each callback is expected twice in a row, as the doubled names in
        // the expected string show.
        ScryerApplication.instance.addListener(listener);
        controller.setup().get().onActivityResult(1, 2, null);
        controller.get().onBackPressed();
        // The proxy returned true, so super.onBackPressed was skipped and the activity is not
        // finishing.
        assertFalse(controller.get().isFinishing());
        // No resume follows restart, so the heard list ends with onRestart and onActivityDestroy.
        controller.pause().stop().restart().destroy();
        String expected = "";
        for (String name : ("onActivityCreate onActivityResume onActivityResult onKeyBackDown onActivityPause"
                + " onActivityStop onRestart onActivityDestroy").split(" ")) {
            expected += " " + name + " " + name;
        }
        assertEquals(expected.trim(), String.join(" ", heard));
    }

    @Test
    public void backIsNotConsumedWhenNoListenerTakesIt() {
        // No added listener returns true here, so super.onBackPressed runs and the activity
        // finishes.
        controller.setup().get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
