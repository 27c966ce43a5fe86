/*
 * Holds the shared string key "video_origin_path" for an original video path.
 */
package app.video.origin;

public class VideoOriginKeys {
    public static final String ORIGIN_PATH_KEY = "video_origin_path";
}
