/*
 * One check-or-create helper under two names; prepareDir only calls createDirectory.
 */
package app.tools.core.file;

import java.io.File;

/**
 * Makes sure a folder exists.
 */
public class DirUtils {

    /** Creates the folder and its parents when missing; true when it exists afterwards. */
    public static boolean createDirectory(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        // A plain file at the path makes both checks fail and gives false; so does a failed
        // mkdirs.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean prepareDir(String path) {
        return createDirectory(path);
    }
}
