/*
 * Tracks the app's activities through one ActivityLifecycleCallbacks registered by init. Creation
 * and destruction keep an ordered list of live activities, and start/stop counts decide when the
 * app as a whole enters the foreground or background, which AppLifecycle passes on to its
 * listeners. The many query methods read this shared state. Before init no callbacks run: the list
 * stays empty, the count stays 0 and the application getters return null. Only the activity list
 * is guarded by a lock.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.database.user.UserManager;

/**
 * The application context and the stack of running activities. The Application calls
 * {@link #init(Application)} in its onCreate; from then on every activity is tracked here.
 */
public class AppContext {

    /**
     * Compared by name in needsMainActivity, so no class reference to that screen is needed.
     */
    private static final String MAIN_TAB_ACTIVITY = "com.belrivel.forum.MainTabActivity";

    private static Application application;
    private static final List<Activity> activities = new ArrayList<>();
    private static Activity resumedActivity;
    /**
     * Starts empty, then holds the class name of the last created activity or of the class passed
     * to recordActivity, whichever came later.
     */
    private static String lastActivityName = "";
    /**
     * The number of activities between onStart and onStop.
     */
    private static int startedCount;
    private static final AppLifecycle lifecycle = new AppLifecycle();

    /** Told when the app as a whole comes to the foreground or goes to the background. */
    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /** The listeners of foreground/background changes, one per owner. */
    public static class AppLifecycle {
        /**
         * Keyed weakly by owner, so an entry disappears once its owner is collected. Registering
         * twice for one owner keeps only the second listener.
         */
        private final Map<Object, ForegroundListener> listeners = new WeakHashMap<>();

        public void register(Object owner, ForegroundListener listener) {
            listeners.put(owner, listener);
        }

        public void unregister(Object owner) {
            listeners.remove(owner);
        }

        void dispatch(boolean foreground) {
            // Walks a copy, so a listener may register or unregister during dispatch without a
            // ConcurrentModificationException.
            for (ForegroundListener listener : new ArrayList<>(listeners.values())) {
                if (foreground) {
                    listener.onForeground();
                } else {
                    listener.onBackground();
                }
            }
        }
    }

    public static void init(Application app) {
        // Calling init again with the same application registers nothing more, so each event is
        // handled once.
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    activities.add(activity);
                }
                lastActivityName = activity.getClass().getName();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the step from 0 to 1 reports the foreground. Opening B from A starts B
                // (count 2) before A stops (count 1), so no background is reported in between.
                if (startedCount++ == 0) {
                    lifecycle.dispatch(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The positive check keeps the count from going below 0 when an activity stops
                // whose start was never counted, such as one started before init.
                if (startedCount > 0 && --startedCount == 0) {
                    lifecycle.dispatch(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    public static Application application() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static AppLifecycle getLifecycle() {
        return lifecycle;
    }

    /** The activity on top of the stack (the last one created and not yet destroyed). */
    public static Activity getCurrentActivity() {
        synchronized (activities) {
            // Null when the list is empty, e.g. before init or after every activity has been
            // destroyed.
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public static Activity currentActivity() {
        return getCurrentActivity();
    }

    public static Activity getTopActivity() {
        return getCurrentActivity();
    }

    public static Activity getActivity() {
        return getCurrentActivity();
    }

    /** The top activity, or the application when no activity runs. */
    public static Context getCurrentContext() {
        Activity activity = getCurrentActivity();
        // Falls back to the application, which is itself null before init.
        return activity != null ? activity : application;
    }

    public static Context currentContext() {
        return getCurrentContext();
    }

    public static List<Activity> getActivityList() {
        synchronized (activities) {
            // A copy, so callers can iterate while activities are added or removed.
            return new ArrayList<>(activities);
        }
    }

    public static List<Activity> getActivities() {
        return getActivityList();
    }

    public static int getActivityCount() {
        synchronized (activities) {
            return activities.size();
        }
    }

    public static Activity findActivity(Class<?> cls) {
        synchronized (activities) {
            // Newest first, and only the exact class matches; a subclass does not.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).getClass() == cls) {
                    return activities.get(i);
                }
            }
        }
        return null;
    }

    public static boolean isActivityInStack(Class<?> cls) {
        return findActivity(cls) != null;
    }

    public static boolean hasActivity(Class<?> cls) {
        return isActivityInStack(cls);
    }

    public static boolean containsActivity(Class<?> cls) {
        return isActivityInStack(cls);
    }

    public static boolean isActivityRunning(Class<?> cls) {
        return isActivityInStack(cls);
    }

    public static boolean isActivityOpen(Class<?> cls) {
        return isActivityInStack(cls);
    }

    public static boolean isActivityActive(Class<?> cls) {
        return isActivityInStack(cls);
    }

    public static boolean isActivityOnTop(Class<?> cls) {
        Activity top = getCurrentActivity();
        // Only the newest created activity counts, compared by exact class.
        return top != null && top.getClass() == cls;
    }

    public static boolean isActivityVisible(Class<?> cls) {
        return isActivityOnTop(cls);
    }

    /** Finishes every running activity of the class. */
    public static void finishActivity(Class<?> cls) {
        // Walks a copy, since onActivityDestroyed removes entries from the live list.
        for (Activity activity : getActivityList()) {
            if (activity.getClass() == cls) {
                // finish only asks the activity to close; it leaves the list when its
                // onActivityDestroyed runs.
                activity.finish();
            }
        }
    }

    public static void recordActivity(Class<?> cls) {
        lastActivityName = cls.getName();
    }

    public static String getLastActivityName() {
        return lastActivityName;
    }

    /** True when no started activity is left: the app is in the background. */
    public static boolean isBackground() {
        // Also true before any activity has started.
        return startedCount == 0;
    }

    /** True when the main tab screen is not running, so a screen that closes must open it. */
    public static boolean needsMainActivity() {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().getName().equals(MAIN_TAB_ACTIVITY)) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldOpenMainTab() {
        return needsMainActivity();
    }

    public static boolean needsMainTab() {
        return needsMainActivity();
    }

    public static boolean isLoggedIn() {
        return UserManager.getInstance().isLogin();
    }

    public static int getUserId() {
        return UserManager.getInstance().getUid();
    }

    /** Opens another installed app by its package name; false when it is not installed. */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is not installed or has no launcher activity.
        if (intent == null) {
            return false;
        }
        // Needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean openOtherApp(Context context, String packageName) {
        return launchApp(context, packageName);
    }

    public static boolean startOtherApp(Context context, String packageName) {
        return launchApp(context, packageName);
    }
}
