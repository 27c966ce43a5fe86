package app.cache.disk;

import java.io.File;
import java.io.IOException;

/**
 * Doesn't trim files.
 *
 */
public class NoopFileTrimmer implements FileTrimmer {

    /**
     * Leaves the directory untouched, so the cache can grow without bound.
     */
    @Override
    public void trim(File cacheDir) throws IOException {
        // do nothing
    }
}
