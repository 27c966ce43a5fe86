/*
 * One callback that receives both the File and its path as a string.
 */
package lib.app.common.photo.listener;

import java.io.File;

/**
 * Told when the file behind a shown image is on disk.
 */
public interface FileReadyListener {

    void onFileReady(File file, String path);
}
