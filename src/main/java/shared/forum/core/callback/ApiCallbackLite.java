/*
 * Base callback whose three hooks are all empty, so a subclass overrides any subset.
 */
package shared.forum.core.callback;

/**
 * A light request callback: the parsed result, then onAfter whatever the outcome; both do nothing
 * unless overridden.
 */
public class ApiCallbackLite<T> {
    public void onResult(T result) {
    }

    public void onAfter() {
    }

    /**
     * Error hook with the failed okhttp3 request, the exception and an int id; it is empty as
     * well.
     */
    public void onError(okhttp3.Request request, Exception e, int id) {
    }
}
