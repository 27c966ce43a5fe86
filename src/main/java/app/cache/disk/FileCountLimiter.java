/*
 * Accepts a file only while the passed file count is at most the positive maximum given to the
 * constructor; the file and its size are ignored.
 */
package app.cache.disk;

import java.io.File;

public class FileCountLimiter extends FileLimiter {
	private final int maxCount;

	public FileCountLimiter(int maxFileCount) {
		if (maxFileCount <= 0) throw new IllegalArgumentException("Max count must be positive number!");
		this.maxCount = maxFileCount;
	}

	@Override
	public boolean accept(File file, long fileSize, int fileCount) {
		return fileCount <= maxCount;
	}
}
