/*
 * It takes no arguments, so the caller learns only that the work finished.
 */
package app.callback;

/** Told once when a piece of work has finished. */
public interface SimpleCallback {
    void onComplete();
}
