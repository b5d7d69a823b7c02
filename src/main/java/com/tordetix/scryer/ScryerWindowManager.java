package com.tordetix.scryer;

import android.view.SurfaceView;

// Shows the game window, the surface that the engine draws on, in the main activity.
public class ScryerWindowManager {
    static SurfaceView gameView;

    public static void active() {
        if (gameView == null || gameView.getContext() != Platform.mainActivity) {
            gameView = new SurfaceView(Platform.mainActivity);
            Platform.mainActivity.setContentView(gameView);
        }
    }
}
