/*
 * Listener for the start, failure and success of a load; the nested adapter stubs the first two,
 * leaving only onSuccess to implement.
 */
package app.callback2;

public interface LoadListener {
    void onStart();

    void onFail();

    void onSuccess();

    abstract class LoadListenerAdapter implements LoadListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onFail() {
        }
    }
}
