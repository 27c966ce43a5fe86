package app.net.url.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
            return FileSuffixUtils.compressImage(path, dir, quality, maxBytes / 1024);
        }
        if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int q = Math.max(1, Math.min(100, quality));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        while (maxBytes > 0 && bytes.size() > maxBytes && q > 10) {
            q -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        }
        bitmap.recycle();
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File out = new File(folder, "compress_" + System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return out.getAbsolutePath();
    }
}
