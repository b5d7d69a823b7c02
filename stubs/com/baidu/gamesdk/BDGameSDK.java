// Stand-in for the Baidu game SDK (not served; see README): records its calls; init answers 0 on the
// main looper; login and pay answer what a caller sets; the float window's listeners wait here.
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

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        calls.add("init " + setting);
        new Handler(Looper.getMainLooper()).post(() -> response.onResponse(0, "init", null));
    }

    public static void login(IResponse<Void> response) {
        calls.add("login");
        // Answers at once with loginResult on the caller's thread; the real SDK answers only after
        // its login screen closes.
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
        // Answers at once with payResult; the real SDK opens its payment page first.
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
