/*
 * One process-wide instance keeps values in a map and, for Serializable values, one file per key
 * in a DataCache folder under the app's cache directory. put stores a value in memory and then
 * calls flush to write its file. getAsObject answers from the map first and, on a miss, reads the
 * key's file back into the map. All map and file access runs inside synchronized methods of that
 * one instance.
 */
package lib.base.util.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of serializable objects by key (pages of the home tabs, the country list ...): kept in memory and
 * written to one file per key under the app's cache folder, so that it outlives the process.
 */
public class DataCache {

    /**
     * Made once, from the first caller's application context; contexts passed by later callers are
     * ignored.
     */
    private static DataCache instance;

    private final File dir;
    private final Map<String, Object> memory = new HashMap<>();

    private DataCache(File dir) {
        this.dir = dir;
    }

    public static synchronized DataCache get(Context context) {
        if (instance == null) {
            instance = new DataCache(new File(context.getApplicationContext().getCacheDir(), "DataCache"));
        }
        return instance;
    }

    public static DataCache getInstance(Context context) {
        return get(context);
    }

    public static DataCache create(Context context) {
        return get(context);
    }

    public static DataCache with(Context context) {
        return get(context);
    }

    private File fileOf(String key) {
        // The name is the key's hashCode, an underscore and the key's length: "abc" gives 96354_3,
        // so two keys that are equal in both share one file.
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.length());
    }

    /** Keeps {@code value} under {@code key}; a serializable value is written to disk too. */
    public synchronized void put(String key, Object value) {
        if (key == null) {
            return;
        }
        // Null stands for removal, so the map never holds a null value.
        if (value == null) {
            remove(key);
            return;
        }
        // A value that isn't Serializable lives only in memory and is gone when the process ends.
        memory.put(key, value);
        flush(key);
    }

    /** Writes the value held in memory for {@code key} to disk. */
    public synchronized void flush(String key) {
        Object value = memory.get(key);
        if (!(value instanceof Serializable)) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A partly written file is deleted so that no later read meets a broken stream.
            fileOf(key).delete();
        }
    }

    /** The value under {@code key}, from memory or else from disk; null when there is none or it can't be read. */
    public synchronized Object getAsObject(String key) {
        if (key == null) {
            return null;
        }
        if (memory.containsKey(key)) {
            return memory.get(key);
        }
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            // Later reads of this key are then answered from the map and skip the file.
            memory.put(key, value);
            return value;
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            // An unreadable file is deleted, so the next call for the key returns null without
            // trying to read it.
            file.delete();
            return null;
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public Object getObject(String key) {
        return getAsObject(key);
    }

    public synchronized boolean remove(String key) {
        memory.remove(key);
        // Reports only whether the file was deleted, so a memory-only value gives false even
        // though it was removed.
        return fileOf(key).delete();
    }

    public synchronized void clear() {
        memory.clear();
        // listFiles gives null while the folder doesn't exist yet, which skips the loop.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
