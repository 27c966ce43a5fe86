/*
 * Wraps the Umeng PushAgent. setPushEnabled must run before init, because init only registers when
 * that static flag is set. The registration callbacks store the device token and write success or
 * the error text into MyApplication's static fields. refreshPushState later switches delivery and
 * reports into the same fields.
 */
package app.chat.notify;

import android.content.Context;

import com.belrivel.forum.MyApplication;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import app.util.UmidHelper;

/**
 * Umeng push: registers the device when push is on, and turns delivery on or off. The outcome of the
 * registration is kept in MyApplication (pushStatus, pushErrStr) for the debug page, the device token in
 * UmidHelper.
 */
public class PushHelper {

    /**
     * This starts false, so an init before setPushEnabled(true) returns the agent without
     * registering.
     */
    private static boolean pushEnabled;

    public static void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    /** Returns the push agent, registered with Umeng when push is on. */
    public static PushAgent init(Context context) {
        // Both init and refreshPushState get the agent from PushAgent.getInstance, so they work on
        // the same agent.
        PushAgent pushAgent = getPushAgent(context);
        if (pushEnabled) {
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    // The device token the live rooms enter and leave with (UmidHelper.getUmid).
                    UmidHelper.INSTANCE.setUmid(deviceToken);
                    MyApplication.pushStatus = true;
                    MyApplication.pushErrStr = "";
                }

                @Override
                public void onFailure(String code, String message) {
                    MyApplication.pushStatus = false;
                    // The error text joins the code and message with one space, so code "x" and
                    // message "y" give "x y".
                    MyApplication.pushErrStr = code + " " + message;
                }
            });
        }
        return pushAgent;
    }

    public static PushAgent getPushAgent(Context context) {
        return PushAgent.getInstance(context);
    }

    /** Turns the delivery of pushes to this device on or off. */
    public static void refreshPushState(Context context, boolean enabled) {
        // The callback captures enabled, so success records the state that was requested.
        IUmengCallback callback = new IUmengCallback() {
            @Override
            public void onSuccess() {
                // A failure leaves pushStatus unchanged and only stores the error, so pushStatus
                // keeps the last successful state.
                MyApplication.pushStatus = enabled;
            }

            @Override
            public void onFailure(String code, String message) {
                MyApplication.pushErrStr = code + " " + message;
            }
        };
        if (enabled) {
            getPushAgent(context).enable(callback);
        } else {
            getPushAgent(context).disable(callback);
        }
    }
}
