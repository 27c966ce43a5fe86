/*
 * Reads a path's suffix and turns a picked image into an upload-ready JPEG. compressImage decodes
 * the image, halving the sample until its longest side fits MAX_SIDE, and hands the bitmap to
 * writeJpeg, which ImageCompressor also calls directly for full-size images. getQuality,
 * toCompressQuality and parseRatio all forward to normalizeQuality, as compressToFile does to
 * compressImage. On any failure the source path comes back unchanged, so callers upload the
 * original.
 */
package app.net.url.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File name suffixes, and the compression of images before they are uploaded.
 */
public class FileSuffixUtils {

    /** The longest side an uploaded image keeps. */
    private static final int MAX_SIDE = 2048;

    /** The suffix of {@code path} with its dot (".jpg"), or "" when it has none. */
    public static String getSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Only the last name part is searched, so a dot in a folder name, as in /a.b/file, gives
        // no suffix.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * A compress rate from the settings ("0.8") as a JPEG quality (80), kept within 1..100; 80 when the
     * rate can't be read.
     */
    public static int normalizeQuality(String rate) {
        float value;
        try {
            // trim allows spaces around the number; a null rate lands in the NullPointerException
            // branch.
            value = Float.parseFloat(rate.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 80;
        }
        // Values up to 1 are read as fractions and larger ones as percentages: 0.8 gives 80, 75
        // gives 75, 250 is cut to 100, and 0 or a negative rate becomes 1.
        int quality = Math.round(value <= 1 ? value * 100 : value);
        return Math.max(1, Math.min(100, quality));
    }

    public static int getQuality(String rate) {
        return normalizeQuality(rate);
    }

    public static int toCompressQuality(String rate) {
        return normalizeQuality(rate);
    }

    public static int parseRatio(String rate) {
        return normalizeQuality(rate);
    }

    /**
     * Writes a JPEG copy of the image at {@code path} into {@code dir}: at most {@link #MAX_SIDE} pixels a side,
     * at {@code quality}, and, when {@code maxSizeKb} is above 0, at a lower quality until it fits in that many
     * kilobytes. A GIF, or a file that isn't an image, is left as it is.
     *
     * @return the path of the file to upload
     */
    public static String compressImage(String path, String dir, int quality, int maxSizeKb) {
        // GIFs are passed through, since re-encoding them as JPEG would drop their frames.
        if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A missing or undecodable file leaves no positive size and goes up unchanged.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // The sample goes up in powers of two, as inSampleSize is used: a 5000x3000 photo checks
        // 5000, 2500, 1250 and gets 4, about 1250x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The kilobyte cap becomes bytes in a long, so 500 becomes 512000; 0 stays 0, meaning no
        // cap.
        return writeJpeg(bitmap, path, dir, quality, maxSizeKb * 1024L);
    }

    /**
     * Writes the bitmap (then recycled) as a JPEG into dir, lowering the quality in steps of 10 until it is at
     * most maxBytes (0 or less: no cap); path names the source. Returns the new file's path, or path when it fails.
     */
    static String writeJpeg(Bitmap bitmap, String path, String dir, int quality, long maxBytes) {
        // The quality is clamped to 1..100 before the first encode, the range compress accepts.
        int q = Math.max(1, Math.min(100, quality));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        // Each step re-encodes the bitmap, not the previous JPEG; from 85 the tries are 85, 75,
        // ... 15, 5, and the loop stops at 5 even if the result is still too big.
        while (maxBytes > 0 && bytes.size() > maxBytes && q > 10) {
            q -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        }
        // The bitmap is recycled after its last encode; callers must not use it afterwards.
        bitmap.recycle();
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The time in milliseconds plus the hash of the source name keeps names apart when several
        // files are compressed in a row.
        File out = new File(folder, "compress_" + System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return out.getAbsolutePath();
    }

    public static String compressToFile(String path, String dir, int quality, int maxSizeKb) {
        return compressImage(path, dir, quality, maxSizeKb);
    }
}
