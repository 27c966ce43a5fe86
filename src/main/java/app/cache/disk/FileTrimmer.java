package app.cache.disk;

import java.io.File;
import java.io.IOException;

/**
 * Trims file cache by some logic.
 *
 */
public interface FileTrimmer {

	/**Apply cache trimming logic for some files in directory.
	 */
	void trim(File cacheDir) throws IOException;
}
