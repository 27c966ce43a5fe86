/*
 * A cache that stores nothing: put and release do nothing and get always returns null, so every
 * lookup misses.
 */
package app.cache.resource;

import app.storage.cache.ResourceEntry;

public class NoopResourceCache implements ResourceCache {


    @Override
    public void put(String key, ResourceEntry resource) {

    }

    @Override
    public ResourceEntry get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
