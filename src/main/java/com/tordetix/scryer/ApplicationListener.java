/*
 * Receives the main activity's lifecycle callbacks from ScryerActivity; onKeyBackDown returns true
 * to take the back press.
 */
package com.tordetix.scryer;

import android.content.Intent;

// Hears the main activity's lifecycle.
public interface ApplicationListener {
    void onActivityCreate();

    void onActivityDestroy();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    boolean onKeyBackDown();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRestart();
}
