// Stand-in for the Baidu game SDK's ad page (see README).
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
    public interface Listener {
        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) {
    }

    public void onResume() {
        BDGameSDK.calls.add("adPage onResume");
    }

    public void onStop() {
        BDGameSDK.calls.add("adPage onStop");
    }
}
