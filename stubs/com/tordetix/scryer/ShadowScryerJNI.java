// Stand-in for the engine's native library (not rebuilt; see README): a Robolectric shadow of
// ScryerJNI that records, in order, each event and system property that the Java side sends.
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
