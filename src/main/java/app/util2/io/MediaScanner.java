package app.util2.io;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about a new file, so the gallery shows it.
 */
public class MediaScanner {

    public static void scanFile(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
