package com.tordetix.scryer;

import java.util.ArrayList;
import java.util.List;

// The Java half of the bridge to the engine's native library.
public class ScryerJNI {
    static final List<ScryerCommandListener> commandListeners = new ArrayList<ScryerCommandListener>();

    static {
        System.loadLibrary("scryer");
    }

    public static void addCommandListener(ScryerCommandListener listener) {
        commandListeners.add(listener);
    }

    // Called by the engine: the first listener whose prefix starts the command answers.
    public static String handleCommand(String cmd, String param) {
        for (ScryerCommandListener listener : commandListeners) {
            if (cmd.startsWith(listener.getCommandPrefix())) {
                return listener.handleCommand(cmd, param);
            }
        }
        return null;
    }

    public static native void sendEvent(int event, String param);

    public static native void setSystemProperty(String key, String value);
}
