/*
 * Base ImageCallback with empty onStart and onError, so subclasses only need to implement
 * onLoaded.
 */
package app.callback2;

public abstract class AbstractImageCallback implements ImageCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
    }
}
