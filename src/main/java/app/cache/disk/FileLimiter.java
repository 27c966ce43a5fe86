/*
 * A subclass sets the cache's size or count policy by returning false for a file that no longer
 * fits.
 */
package app.cache.disk;

import java.io.File;

/**
 * Decides whether a file still fits the disk cache, given the running total size and file count.
 */
public abstract class FileLimiter {

	public abstract boolean accept(File file, long fileSize, int fileCount);
}
