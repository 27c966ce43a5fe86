/*
 * Chooses the route by keepSize, and both routes end in FileSuffixUtils.writeJpeg, so they share
 * its quality steps, file naming and fallbacks.
 */
package app.net.url.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * Compresses an image for upload. Without {@code keepSize} this is {@link FileSuffixUtils#compressImage}; with it
 * (the user kept the original) the pixel size stays and only the JPEG quality is lowered until the file fits.
 */
public class ImageCompressor {

    /**
     * @param maxBytes the size cap in bytes, 0 or less for none
     * @return the path of the file to upload
     */
    public static String compress(String path, String dir, int quality, int maxBytes, boolean keepSize) {
        if (!keepSize) {
            // compressImage takes kilobytes, so the byte cap is divided down: 300000 bytes becomes
            // 292 KB, slightly under the cap.
            return FileSuffixUtils.compressImage(path, dir, quality, maxBytes / 1024);
        }
        if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
            return path;
        }
        // Decoded at full size with no sampling, so the whole image is held in memory.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        return FileSuffixUtils.writeJpeg(bitmap, path, dir, quality, maxBytes);
    }
}
