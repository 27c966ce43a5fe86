package com.belrivel.forum;

import android.app.Application;
import android.content.Context;

import de.greenrobot.event.EventBus;

/**
 * The app's Application: the shared event bus, the app-wide state its callers read, and the start of the
 * services once the user has agreed to the privacy policy ({@link #lateInit()}).
 */
public class MyApplication extends Application {

    public static Context mContext;

    private static MyApplication instance;

    private EventBus bus;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
