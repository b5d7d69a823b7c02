/*
 * Starts the activity and passes engine commands from the "commands" system property
 * (partner:login by default, semicolon separated) to ScryerJNI, printing each answer and what
 * ShadowScryerJNI recorded.
 */
package com.tordetix.scryer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start (see README).
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    @Test
    public void run() {
        Robolectric.buildActivity(ScryerActivity.class).setup();
        for (String command : System.getProperty("commands", "partner:login").split(";")) {
            String[] words = command.trim().split(" ", 2);
            // For example, "partner:charge o1 100 gold" gives the param "o1\n100\ngold".
            String param = words.length > 1 ? words[1].replace(' ', '\n') : "";
            System.out.println(command + " -> " + ScryerJNI.handleCommand(words[0], param));
        }
        System.out.println("engine received: " + ShadowScryerJNI.received);
    }
}
