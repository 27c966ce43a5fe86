/*
 * Accepts a file only while the passed size is at most the positive maximum given to the
 * constructor; the file and the count are ignored.
 */
package app.cache.disk;

import java.io.File;

public class FileSizeLimiter extends FileLimiter {
	private final long maxSize;

	public FileSizeLimiter(long maxFileSize) {
		if (maxFileSize <= 0) throw new IllegalArgumentException("Max size must be positive number!");
		this.maxSize = maxFileSize;
	}

	@Override
	public boolean accept(File file, long fileSize, int fileCount) {
		return fileSize <= maxSize;
	}

}
