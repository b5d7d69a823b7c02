package com.tordetix.scryer;

// Answers the engine's commands that start with its prefix.
public interface ScryerCommandListener {
    String getCommandPrefix();

    String handleCommand(String cmd, String param);
}
