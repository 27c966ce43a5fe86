/*
 * Builds resource caches: the memory one is a NoopResourceCache that keeps nothing, and the disk
 * one is a DiskResourceCache on the given context.
 */
package app.cache.resource;

import android.content.Context;

public class CacheFactory {

    public static ResourceCache createMemoryCache() {
        return new NoopResourceCache();
    }

    public static ResourceCache createDiskCache(Context c) {
        return new DiskResourceCache(c);
    }
}
