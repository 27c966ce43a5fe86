/*
 * Callback contract for loading an image: start, loaded bitmap with a cache-only flag, or an error
 * with a status code.
 */
package app.callback2;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onStart();

    void onLoaded(Bitmap bitmap, boolean fromCacheOnly);

    void onError(int statusCode, String errorMsg);
}
