/*
 * Publishes the process's application object in a static field at onCreate and owns the listener
 * list that ScryerActivity walks; a listener added twice is called twice.
 */
package com.tordetix.scryer;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class ScryerApplication extends Application {
    public static ScryerApplication instance;

    final List<ApplicationListener> listeners = new ArrayList<ApplicationListener>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addListener(ApplicationListener listener) {
        listeners.add(listener);
    }
}
