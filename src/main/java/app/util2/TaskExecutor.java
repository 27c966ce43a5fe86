package app.util2;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread: callers post view work, dialogs and toasts through it from
 * upload and download callbacks, and schedule or cancel delayed runnables on it.
 */
public class TaskExecutor {

    private static volatile TaskExecutor instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /** Queues the task on the main thread, so the caller is not held up and the task may touch views. */
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs now when already on the main thread, otherwise posts to it. */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Always queues, even from the main thread. */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void remove(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
