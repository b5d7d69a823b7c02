// Stand-in for the Baidu game SDK's analytics (see README).
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
    public ActivityAnalytics(Activity activity) {
    }

    public void onResume() {
        BDGameSDK.calls.add("analytics onResume");
    }

    public void onPause() {
        BDGameSDK.calls.add("analytics onPause");
    }
}
