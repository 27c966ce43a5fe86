/*
 * Sums the bytes of a file or a whole directory tree and converts them to the requested unit in
 * steps of 1024. It can also ask the media scanner to index the entries of one directory.
 */
package app.base.util.file;

import android.media.MediaScannerConnection;

import java.io.File;

import app.util2.AppContext;

/**
 * File sizes in a chosen unit, and telling the media store about new files.
 */
public class FileUtils {

    public static final int SIZE_TYPE_B = 1;
    public static final int SIZE_TYPE_KB = 2;
    public static final int SIZE_TYPE_MB = 3;
    public static final int SIZE_TYPE_GB = 4;

    /** The size of a file, or of everything in a directory, in the unit sizeType names; 0 when it is missing. */
    public static double getFileSize(String path, int sizeType) {
        // A null path gives 0 without touching the file system.
        long bytes = path == null ? 0 : sizeOf(new File(path));
        switch (sizeType) {
            case SIZE_TYPE_KB:
                return bytes / 1024.0;
            case SIZE_TYPE_MB:
                return bytes / (1024.0 * 1024);
            case SIZE_TYPE_GB:
                return bytes / (1024.0 * 1024 * 1024);
            // Any unrecognised sizeType, SIZE_TYPE_B included, returns plain bytes. For example,
            // 3,145,728 bytes with SIZE_TYPE_MB gives 3.0.
            default:
                return bytes;
        }
    }

    private static long sizeOf(File file) {
        // Recurses into subdirectories and adds up only file lengths; a directory's own length is
        // never counted.
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be read, and such a directory then
            // adds 0.
            if (children != null) {
                for (File child : children) {
                    total += sizeOf(child);
                }
            }
            return total;
        }
        return file.length();
    }

    /** Has the media store scan the files of a directory, so galleries show them. */
    public static void updateDirectory(String path) {
        File dir = new File(path);
        // A path that is not a directory is scanned as a single file. For a directory, only its
        // direct children are listed; subdirectories are passed as paths but not walked.
        File[] files = dir.isDirectory() ? dir.listFiles() : new File[]{dir};
        if (files == null) {
            return;
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        // With null MIME types and a null callback, the scanner infers each type itself and no
        // completion is reported.
        MediaScannerConnection.scanFile(AppContext.getContext(), paths, null, null);
    }
}
