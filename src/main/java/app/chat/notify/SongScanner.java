/*
 * Builds SongEntity objects for audio, either by scanning MediaStore for MP3 and WMA rows or by
 * reading tags from a single Uri. querySongs maps cursor columns by position onto entity fields,
 * while readSongMetadata uses MediaMetadataRetriever and gets the file path from
 * FilePathUtils.getPath.
 */
package app.chat.notify;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.wangjing.dbhelper.model.SongEntity;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class SongScanner {
    /**
     * querySongs reads these columns by index, so their order matters: 1 is "_display_name", 3
     * "duration", 6 "year", 7 "mime_type" and 9 "_data". Columns 0 and 8 are fetched but never
     * read.
     */
    private static String[] songColumns = {"_id", "_display_name", "title", "duration", "artist", "album", "year", "mime_type", "_size", "_data"};

    public static ArrayList<SongEntity> querySongs(Context context) throws URISyntaxException {
        // Only rows whose mime_type equals one of the two bound strings match, and no sort order
        // is requested.
        Cursor query = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songColumns, "mime_type=? or mime_type=?", new String[]{"audio/mpeg", "audio/x-ms-wma"}, null);
        ArrayList<SongEntity> arrayList = new ArrayList<>();
        if (query.moveToFirst()) {
            do {
                SongEntity songEntity = new SongEntity();
                songEntity.setFileName(query.getString(1));
                songEntity.setTitle(query.getString(2));
                // The duration is read as an int and stored as text, so 215000 becomes "215000".
                songEntity.setDuration("" + query.getInt(3));
                songEntity.setSinger(query.getString(4));
                songEntity.setAlbum(query.getString(5));
                // A null year is replaced by a fixed fallback string.
                if (query.getString(6) != null) {
                    songEntity.setYear(query.getString(6));
                } else {
                    songEntity.setYear("未知");
                }
                // The trimmed MIME type maps "audio/mpeg" to "mp3" and "audio/x-ms-wma" to "wma";
                // any other value leaves the type unset.
                if ("audio/mpeg".equals(query.getString(7).trim())) {
                    songEntity.setType("mp3");
                } else if ("audio/x-ms-wma".equals(query.getString(7).trim())) {
                    songEntity.setType("wma");
                }
                if (query.getString(9) != null) {
                    songEntity.setFilePath(query.getString(9));
                }
                arrayList.add(songEntity);
            } while (query.moveToNext());
            // An empty cursor yields an empty list.
            query.close();
        }
        return arrayList;
    }

    public static SongEntity readSongMetadata(Context context, Uri uri) throws URISyntaxException {
        SongEntity songEntity = new SongEntity();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // The Uri is read through the context. Each extractMetadata key is passed as a raw int,
        // and its string result, which may be null, is stored as is.
        mediaMetadataRetriever.setDataSource(context, uri);
        songEntity.setTitle(mediaMetadataRetriever.extractMetadata(7));
        songEntity.setDuration(mediaMetadataRetriever.extractMetadata(9));
        songEntity.setSinger(mediaMetadataRetriever.extractMetadata(2));
        songEntity.setAlbum(mediaMetadataRetriever.extractMetadata(1));
        songEntity.setYear(mediaMetadataRetriever.extractMetadata(8));
        songEntity.setType(mediaMetadataRetriever.extractMetadata(12));
        songEntity.setFilePath(FilePathUtils.getPath(context, uri));
        return songEntity;
    }
}
