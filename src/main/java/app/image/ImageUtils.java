/*
 * Decides whether a picture is sent uncompressed by reading its first four bytes, from a file path
 * or a content Uri. Only a GIF header gives true.
 */
package app.image;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Whether a picture is sent in its original form: a GIF is, since a compressed copy would lose its
 * animation; other pictures are sent compressed.
 */
public class ImageUtils {

    public static boolean isOriginalImage(String path) {
        // try-with-resources closes the stream. A missing or unreadable file gives false.
        try (InputStream in = new FileInputStream(path)) {
            return isGif(in);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isOriginalImageUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, and a Uri the app has no permission for throws
            // SecurityException. Both cases give false.
            return in != null && isGif(in);
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    private static boolean isGif(InputStream in) throws IOException {
        byte[] head = new byte[4];
        // "GIF8" covers both GIF87a and GIF89a. A file shorter than four bytes, or one whose first
        // read returns fewer bytes, counts as not a GIF.
        return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
    }
}
