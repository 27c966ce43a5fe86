package app.util2.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Turns the paths the app passes around (a file path, or a content:, file: or http: address) into
 * Uris, and keeps read access to a picked content Uri.
 */
public class UriParser {

    public static Uri parse(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return Uri.EMPTY;
        }
        Uri uri = Uri.parse(path);
        if (uri.getScheme() != null) {
            return uri;
        }
        return Uri.fromFile(new File(path));
    }

    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }

    /** Keeps read access to a content Uri the system handed over; file paths need none. */
    public static void grantRead(Context context, String path) {
        Uri uri = parse(context, path);
        if (!"content".equals(uri.getScheme())) {
            return;
        }
        try {
            context.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
