/*
 * Stores and loads each ResourceEntry with Java serialization. put overwrites any earlier entry
 * for the key. get turns every missing or unreadable file into null, so callers treat any failure
 * as a cache miss.
 */
package app.cache.resource;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.cache.disk.ExtensionNameGenerator;
import app.cache.disk.FileNameGenerator;
import app.storage.cache.ResourceEntry;

/**
 * Keeps each entry in a file of its own under the app's cache directory, named from its key.
 */
public class DiskResourceCache implements ResourceCache {

    private final File dir;
    private final FileNameGenerator names = new ExtensionNameGenerator();

    public DiskResourceCache(Context c) {
        // The directory is only named here and created by put, so a get before any put simply
        // finds no file.
        dir = new File(c.getCacheDir(), "resource");
    }

    private File fileFor(String key) {
        return new File(dir, names.generate(key));
    }

    @Override
    public void put(String key, ResourceEntry resource) {
        // Called on every put, so a cache directory removed since the last write is created again.
        dir.mkdirs();
        File file = fileFor(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(resource);
        } catch (IOException e) {
            // A half-written file would read back as a broken entry.
            file.delete();
        }
    }

    @Override
    public ResourceEntry get(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A file written by an incompatible ResourceEntry class throws InvalidClassException,
            // which is an IOException, so it also reads as a miss.
            return (ResourceEntry) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Each put and get opens and closes its own file, so nothing stays held.
     */
    @Override
    public void release() {
    }
}
