/*
 * Base for partner SDK adapters and the router for "partner:" commands. The constructor stores the
 * new object as the static instance and registers it with ScryerJNI for commands and with
 * ScryerApplication for lifecycle calls, so ScryerApplication.instance must exist before any
 * subclass is built. handleCommand strips the prefix, splits the newline-separated parameters and
 * reflectively calls the public String method whose name matches. The lifecycle hooks are empty
 * defaults for subclasses to override. The event codes and property keys are what subclasses send
 * through ScryerJNI.
 */
package com.tordetix.scryer.partner;

import android.content.Intent;

import com.tordetix.scryer.ApplicationListener;
import com.tordetix.scryer.ScryerApplication;
import com.tordetix.scryer.ScryerCommandListener;
import com.tordetix.scryer.ScryerJNI;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PartnerInterface implements ApplicationListener, ScryerCommandListener {
    /**
     * Each constructor overwrites this, so it holds the most recently constructed partner.
     */
    public static PartnerInterface instance;

    public static final int EVENT_LOGIN_OK = 30001;
    public static final int EVENT_LOGIN_FAILED = 30002;
    public static final int EVENT_LOGIN_CANCELED = 30003;
    public static final int EVENT_CHARGE_OK = 30011;
    public static final int EVENT_CHARGE_FAILED = 30012;
    public static final int EVENT_CHARGE_CANCELED = 30013;
    public static final int EVENT_LOGOUT = 30021;

    public static final String PARAM_ERRORMESSAGE = "partner:errormessage";
    public static final String PARAM_SESSIONID = "partner:sessionid";
    public static final String PARAM_UID = "partner:uid";
    public static final String PARAM_EXTRAINFO = "partner:extrainfo";

    protected PartnerInterface() {
        instance = this;
        ScryerJNI.addCommandListener(this);
        ScryerApplication.instance.addListener(this);
    }

    public String getCommandPrefix() {
        return "partner:";
    }

    public String handleCommand(String cmd, String param) {
        try {

            // Only the prefix length is removed, and the text is not checked; "partner:charge"
            // becomes "charge".
            String funcName = cmd.substring(getCommandPrefix().length());
            String[] params = splitParams(param);
            Method method = null;
            // getMethods lists public methods, inherited ones included, and the first name match
            // wins, so overloads sharing a name are not told apart by their parameters.
            for (Method m : this.getClass().getMethods()) {
                if (m.getName().equals(funcName)) {
                    method = m;
                    break;
                }
            }
            if (method == null) {
                throw new NoSuchMethodError(funcName);
            } else {

                Class<?>[] paramTypes = method.getParameterTypes();
                // Extra parameters are accepted and ignored, but too few are rejected. For
                // example, charge takes three, so "a\nb" fails here.
                if (paramTypes.length > params.length) {
                    throw new IllegalArgumentException("Too few parameter.");
                } else {

                    for (int i = 0; i < paramTypes.length; i++) {
                        if (paramTypes[i] != String.class)
                            throw new IllegalArgumentException("Parameter miss match.");
                    }

                    if (method.getReturnType() != String.class)
                        throw new IllegalArgumentException("Return type miss match.");

                    Object[] invokeParams = new Object[paramTypes.length];
                    for (int i = 0; i < invokeParams.length; i++) {
                        invokeParams[i] = params[i];
                    }

                    return (String) method.invoke(this, invokeParams);

                }
            }

        } catch (Throwable e) {
            // Any failure, whether a missing method, bad arguments, a null param or an exception
            // thrown inside the target, is returned as its toString text in place of a result
            // rather than thrown.
            e.printStackTrace();
            return e.toString();
        }
    }

    public void onActivityCreate() {

    }

    public void onActivityDestroy() {

    }

    public void onActivityResume() {

    }

    public void onActivityPause() {

    }

    public void onActivityStop() {

    }

    public boolean onKeyBackDown() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRestart() {

    }

    /**
     * Each '\n' ends a field and one more field always follows the last one. So "a\nb" gives
     * ["a","b"], "a\n" gives ["a",""], and "" gives [""]. Tracing "": start 0, no newline so next
     * is 0, "" is added, then start 1 exceeds the length and the loop ends.
     */
    protected String[] splitParams(String source) {
        List<String> list = new ArrayList<String>();
        for (int start = 0, next = 0; start <= source.length(); start = next + 1) {
            next = source.indexOf('\n', start);
            if (next == -1) {
                next = source.length();
            }
            list.add(source.substring(start, next));
        }
        String ret[] = new String[list.size()];
        list.toArray(ret);
        return ret;
    }
}
