package app.cache.resource;

import app.storage.cache.ResourceEntry;

/**
 * Stores resource entries by string key.
 */
public interface ResourceCache {

    void put(String key, ResourceEntry resource);

    ResourceEntry get(String key);

    /**
     * Release memory or disk resource
     */
    void release();
}
