package com.tordetix.scryer;

import android.app.Activity;

public class Platform {
    public static Activity mainActivity;
    // The partner that shows a logo shows the game window after it.
    public static boolean showingPartnerLogo;

    public static void invoke(Runnable runnable) {
        mainActivity.runOnUiThread(runnable);
    }
}
