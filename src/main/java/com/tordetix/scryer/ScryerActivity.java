/*
 * Acts as the main activity. On creation it publishes itself in Platform and makes a partner when
 * none exists yet: Baidu when the baidu_app_id resource is nonzero, the demo partner otherwise. It
 * then notifies listeners and shows the game window unless a partner logo is showing. Resume,
 * pause, stop, restart, destroy, activity results and back presses are forwarded to
 * ScryerApplication's listeners in the order they were added; start is not forwarded.
 */
package com.tordetix.scryer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.tordetix.scryer.baidu.BaiduInterface;
import com.tordetix.scryer.partner.DemoPartnerInterface;
import com.tordetix.scryer.partner.PartnerInterface;

import java.util.List;

public class ScryerActivity extends Activity {

    /**
     * The list is read on each call, so listeners added after creation still hear later callbacks.
     * ScryerApplication.instance must already be set, else this throws NullPointerException.
     */
    private List<ApplicationListener> listeners() {
        return ScryerApplication.instance.listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set first, because ScryerWindowManager.active builds its view on
        // Platform.mainActivity.
        Platform.mainActivity = this;
        // A game may have made its own partner first.
        if (PartnerInterface.instance == null) {
            Resources res = getResources();
            int baiduAppId = res.getInteger(R.integer.baidu_app_id);
            if (baiduAppId != 0) {
                new BaiduInterface(baiduAppId, res.getString(R.string.baidu_app_key), R.drawable.baidu_logo,
                        res.getBoolean(R.bool.baidu_landscape));
            } else {
                new DemoPartnerInterface();
            }
        }
        // This runs after the partner is made, so a listener added while making it is already in
        // the list.
        for (ApplicationListener listener : listeners())
            listener.onActivityCreate();
        if (!Platform.showingPartnerLogo) {
            ScryerWindowManager.active();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ApplicationListener listener : listeners())
            listener.onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ApplicationListener listener : listeners())
            listener.onActivityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ApplicationListener listener : listeners())
            listener.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ApplicationListener listener : listeners())
            listener.onActivityDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (ApplicationListener listener : listeners())
            listener.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ApplicationListener listener : listeners())
            listener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        boolean consumed = false;
        // Uses |= rather than ||, so every listener still hears the key after one has taken it;
        // the activity finishes only when none returns true.
        for (ApplicationListener listener : listeners())
            consumed |= listener.onKeyBackDown();
        if (!consumed) {
            super.onBackPressed();
        }
    }
}
