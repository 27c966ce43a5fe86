/*
 * True only for a non-null, non-empty path that names an existing file or directory.
 */
package app.util.common.file;

import java.io.File;

public class FileHelper {

    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
