package app.util2.io;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File and stream helpers: copying streams, deleting files and folders, making folders, renamed
 * copies, unzipping, and file-name forms.
 */
public class StreamUtil {

    /** Copies in to out and closes both; true when everything was copied. */
    public static boolean copy(OutputStream out, InputStream in) {
        if (out == null || in == null) {
            closeQuietly(out);
            closeQuietly(in);
            return false;
        }
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteDir(File dir) {
        return delete(dir);
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    /** Deletes what a folder holds and keeps the folder. */
    public static void clearDirectory(String path) {
        if (path == null) {
            return;
        }
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Size in bytes, 0 when the file is missing. */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** The name without its extension ("song.mp3" gives "song"). */
    public static String getFileName(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The name with the characters a file name may not hold replaced by "_". */
    public static String formatFileName(String name) {
        if (name == null) {
            return "";
        }
        return name.trim().replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /**
     * Copies the file at path into the app's cache folder under newName, keeping the extension,
     * and returns the copy, or null when the source is missing or the copy fails.
     */
    public static File renameFile(Context context, String path, String newName) {
        File source = new File(path == null ? "" : path);
        String name = formatFileName(newName);
        String sourceName = source.getName();
        int dot = sourceName.lastIndexOf('.');
        if (dot > 0 && !name.endsWith(sourceName.substring(dot))) {
            name += sourceName.substring(dot);
        }
        File dir = new File(context.getCacheDir(), "rename");
        ensureDirectory(dir.getPath());
        File target = new File(dir, name);
        try {
            if (!copy(new FileOutputStream(target), new FileInputStream(source))) {
                delete(target);
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            delete(target);
            return null;
        }
        return target;
    }

    /** Unpacks the zip file into destDir. */
    public static void unzip(String zipPath, String destDir) {
        File dest = new File(destDir);
        ensureDirectory(dest.getPath());
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
                    zis.closeEntry();
                    continue;
                }
                if (entry.isDirectory()) {
                    ensureDirectory(out.getPath());
                } else {
                    ensureDirectory(out.getParent());
                    try (FileOutputStream fos = new FileOutputStream(out)) {
                        int read;
                        while ((read = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, read);
                        }
                    }
                }
                zis.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
