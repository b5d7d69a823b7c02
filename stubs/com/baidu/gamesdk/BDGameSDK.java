// Stand-in for the Baidu game SDK (sign-in and billing, not served and not rebuilt; see README).
// It records each call with its values, answers init with 0 once the main looper runs, login with
// loginResult (nobody signs in unless a caller sets it) and pay with payResult (unpaid unless a
// caller sets it), and keeps the float window's listeners where a caller can fire them.
package com.baidu.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class BDGameSDK {
    public static final List<String> calls = new ArrayList<String>();
    public static int loginResult = -20;
    public static String loginUid;
    public static String loginAccessToken;
    public static int payResult = -30;
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;

    public static void init(Activity activity, BDGameSDKSetting setting, final IResponse<Void> response) {
        calls.add("init " + setting);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(0, "init", null);
            }
        });
    }

    public static void login(IResponse<Void> response) {
        calls.add("login");
        response.onResponse(loginResult, "login", null);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginAccessToken;
    }

    public static void logout() {
        calls.add("logout");
    }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        calls.add("pay " + order);
        response.onResponse(payResult, "pay", order);
    }

    public static void showFloatView(Activity activity) {
        calls.add("showFloatView");
    }

    public static void closeFloatView(Activity activity) {
        calls.add("closeFloatView");
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void destroy() {
        calls.add("destroy");
    }
}
