/*
 * Runs subscription work on the IO scheduler and delivers results on the Android main thread,
 * where the Toasts in BaseObserver must run.
 */
package app.rx;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 线程处理
 *
 */

public class SchedulerTransformers {

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
