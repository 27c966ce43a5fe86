/*
 * Static bitmap helpers built around one writer: saveBitmap does all file output, while save and
 * saveToFile only forward to it, saveToFile at quality 100 without recycling. The view, scale and
 * rotate helpers each return a new bitmap and leave the source alive, except rotate by a whole
 * turn, which hands back the same object. loadScaled decodes a uri in two passes, first reading
 * only the bounds to pick a power-of-two sample size. IO failures come back as null rather than as
 * exceptions.
 */
package app.net.url.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes bitmaps to files and makes bitmaps from views, uris and other bitmaps.
 */
public class BitmapSaver {

    /**
     * Writes {@code bitmap} to {@code file} (PNG when the name ends in .png, else JPEG) at {@code quality}.
     *
     * @param recycle recycle the bitmap once written
     * @return the file's absolute path, or null when nothing was written
     */
    public static String saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        // A recycled bitmap can't be compressed, so it, a null bitmap and a missing target all
        // write nothing.
        if (bitmap == null || bitmap.isRecycled() || file == null) {
            return null;
        }
        File parent = file.getParentFile();
        // If the folders still can't be made, the FileOutputStream below throws and the method
        // returns null.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Only the name decides the format: photo.PNG is written as PNG, photo.webp or a name
        // without suffix as JPEG; PNG is lossless, so quality only matters to JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        boolean written;
        try (OutputStream out = new FileOutputStream(file)) {
            // compress returns false when it could not encode, which also leads to a null result.
            written = bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            written = false;
        }
        // Recycling happens whether or not the write succeeded, so a caller passing true must not
        // touch the bitmap after the call.
        if (recycle) {
            bitmap.recycle();
        }
        return written ? file.getAbsolutePath() : null;
    }

    public static String save(Bitmap bitmap, File file, int quality, boolean recycle) {
        return saveBitmap(bitmap, file, quality, recycle);
    }

    /**
     * Writes {@code bitmap} as {@code fileName} into {@code dir}, keeping the bitmap.
     */
    public static boolean saveToFile(Bitmap bitmap, String dir, String fileName) {
        return saveBitmap(bitmap, new File(dir, fileName), 100, false) != null;
    }

    /**
     * Draws {@code view} at its current size into a new bitmap; null when the view has no size yet.
     */
    public static Bitmap captureView(View view) {
        // Before layout a view has zero width or height, and createBitmap would throw, so null is
        // returned instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view and its children, as they are now, onto the new bitmap's canvas.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    public static Bitmap scale(Bitmap bitmap, float factor) {
        if (bitmap == null) {
            return null;
        }
        // Rounded and kept at least 1 pixel: a 100x30 bitmap at factor 0.01 becomes 1x1 rather
        // than an invalid 1x0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        // Whole turns such as 0, 360 or -720 need no new bitmap, so the same object comes back.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With the matrix, the new bitmap is sized to the rotated bounds, e.g. 200x100 at 90
        // degrees gives 100x200.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes the image at {@code uri}, subsampled so that it is not much larger than width x height.
     */
    public static Bitmap loadScaled(Context context, String uriString, int width, int height) {
        Uri uri = Uri.parse(uriString);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only outWidth and outHeight; no pixels are allocated.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while halving once more would still cover the target: a 4000x3000
            // image for 1000x750 gets 4 (1000x750), not 8.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The first pass's stream is spent, so the uri is opened again for the real decode.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
