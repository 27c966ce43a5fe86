/*
 * Callback with a required success handler and an optional failure handler that does nothing
 * unless overridden.
 */
package app.net.callback;

import okhttp3.Request;

/**
 * The result of a download (DownloadHelper): the saved file's path, or the failure with its code.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(T result);

    public void onFailure(Request request, Exception e, int code) {
    }
}
