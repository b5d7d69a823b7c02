package com.tordetix.scryer;

import android.app.Activity;

public class Platform {
    public static Activity mainActivity;
    // While a partner's logo shows, the game window waits for the partner to activate it.
    public static boolean showingPartnerLogo;

    public static void invoke(Runnable runnable) {
        mainActivity.runOnUiThread(runnable);
    }
}
