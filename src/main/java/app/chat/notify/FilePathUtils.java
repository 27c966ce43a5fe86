/*
 * Turns a content or file Uri into a filesystem path string, choosing the lookup by the running
 * API level. Below Honeycomb it queries the content resolver directly, below KitKat it goes
 * through a CursorLoader, and from KitKat on it sorts document Uris by provider authority before
 * falling back to a column read or to the Uri's own path. Each cursor lookup reads the "_data"
 * column of the first row and gives null when no row matches.
 */
package app.chat.notify;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class FilePathUtils {
    /**
     * Queries only the "_data" column with the given selection and returns the first row's value.
     * It returns null when the cursor is null or empty, or when the query throws. The finally
     * block closes the cursor on every path, including after a caught exception.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        Cursor cursor = null;
        try {
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return path;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return getPathFromResolver(context, uri);
        }
        // One of three strategies is picked by SDK level: for example, SDK 16 takes the
        // CursorLoader route and SDK 19 or higher takes the document route.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? getPathFromCursorLoader(context, uri) : getPathForDocument(context, uri);
    }

    /**
     * Document Uris are dispatched by authority, a plain "content" Uri is read through
     * getDataColumn, and a "file" Uri returns its path. Anything else, including a document Uri
     * from an unrecognised provider, gives null.
     */
    @TargetApi(19)
    private static String getPathForDocument(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // The document id is split on ":": for "primary:Music/a.mp3", split[0] is
                // "primary", and the result is the external storage root plus "/Music/a.mp3". Ids
                // on other volumes fall through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    // The document id is parsed as a long row id; a non-numeric id gives null.
                    try {
                        return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                if (isMediaDocument(uri)) {
                    // The id's prefix picks the MediaStore table, and the part after ":" is bound
                    // to "_id=?". For example, "video:42" queries the video table for _id 42, and
                    // an unrecognised prefix uses the generic external files table.
                    String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split2[0];
                    return getDataColumn(context, "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external"), "_id=?", new String[]{split2[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    private static String getPathFromCursorLoader(Context context, Uri uri) {
        String[] projection = {"_data"};
        // loadInBackground runs the query synchronously on the calling thread here, since the
        // loader is never started.
        Cursor cursor = new CursorLoader(context, uri, projection, null, null, null).loadInBackground();
        if (cursor != null) {
            // An empty cursor gives null, as in getPathFromResolver.
            String path = null;
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(projection[0]));
            }
            cursor.close();
            return path;
        }
        return null;
    }

    private static String getPathFromResolver(Context context, Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        String path = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        return path;
    }

    /**
     * Each of these checks compares only the Uri authority with a provider name; a null authority
     * gives false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
