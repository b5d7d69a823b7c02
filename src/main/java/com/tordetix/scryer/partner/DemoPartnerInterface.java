/*
 * Minimal partner that answers login and logout with "success" at once, calls no SDK and ignores
 * activity results.
 */
package com.tordetix.scryer.partner;

import android.content.Intent;

public class DemoPartnerInterface extends PartnerInterface {

    public String login() {
        return "success";
    }

    public String logout() {
        return "success";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
