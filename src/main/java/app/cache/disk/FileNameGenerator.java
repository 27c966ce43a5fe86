package app.cache.disk;

/**
 * Generates names for files at disk cache.
 *
 */
public interface FileNameGenerator {

	/** Generates unique file name for the resource defined by URL */
	String generate(String imageUri);
}
