/*
 * Adapts ResultCallback to the onSuc/onFail names. onSuccess and onFailure forward their arguments
 * unchanged.
 */
package app.base.common.callback;

import app.net.callback.ResultCallback;
import okhttp3.Request;

/**
 * A download's result under the names its callers use: onSuc with the saved file's path, onFail with the
 * request, the failure and its code (a {@link ResultCallback} for DownloadHelper).
 */
public abstract class StringCallback<T> extends ResultCallback<T> {

    public abstract void onSuc(T response);

    /**
     * Empty by default, so a subclass that cares only about success need not override it.
     */
    public void onFail(Request request, Exception e, int id) {
    }

    @Override
    public void onSuccess(T result) {
        onSuc(result);
    }

    @Override
    public void onFailure(Request request, Exception e, int code) {
        onFail(request, e, code);
    }
}
