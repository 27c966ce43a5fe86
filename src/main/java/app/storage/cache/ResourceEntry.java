package app.storage.cache;

import java.io.Serializable;

/**
 * A resource kept by a ResourceCache under its key. Its callers only store and hand it back; a disk
 * cache writes it whole, so it stays serializable.
 */
public class ResourceEntry implements Serializable {
}
