// Stand-in for the engine's native library (see README): records each event and property it gets.
package com.tordetix.scryer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ScryerJNI.class)
public class ShadowScryerJNI {
    public static final List<String> received = new ArrayList<String>();

    @Implementation
    protected static void sendEvent(int event, String param) {
        received.add("event " + event + (param == null ? "" : " " + param));
    }

    @Implementation
    protected static void setSystemProperty(String key, String value) {
        received.add(key + "=" + value);
    }
}
