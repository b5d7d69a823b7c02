// Stand-in for the Baidu game SDK's analytics (the SDK is not served; see README): records its calls in BDGameSDK.calls.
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
