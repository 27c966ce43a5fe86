/*
 * Loads a large image file at reduced memory. A first pass reads only its size, then a
 * power-of-two sample size is chosen, then a second pass decodes the pixels.
 */
package app.lib.core.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file subsampled to about a given size.
 */
public class BitmapHelper {

    /** The image at {@code path}, halved until it fits within maxWidth x maxHeight; null when unreadable. */
    public static Bitmap createBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, the decode below fills outWidth and outHeight but returns no bitmap.
        // Both stay at or below 0 when the file is missing or not an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // For example, a 4000x3000 image with a 1080x1920 limit gives 4000 > 1080, so 2, then 2000
        // > 1080, so 4, then 1000 and 750 both fit. The image is decoded at about 1000x750.
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
