// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt): a video file's size and frames, read through Android's MediaMetadataRetriever (the
// platform's decoder; a frame it can't give is black).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {

    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
    }

    public int getVideoWidth() {
        return intMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return intMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    long getDurationMs() {
        return intMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000,
                    keyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame != null) {
                if (width > 0 && height > 0 && (frame.getWidth() != width || frame.getHeight() != height)) {
                    frame = Bitmap.createScaledBitmap(frame, width, height, true);
                }
                return new PLVideoFrame(frame);
            }
        } catch (RuntimeException e) {
            // An unreadable file gives a black frame.
        } finally {
            release(retriever);
        }
        return PLVideoFrame.blank(width, height);
    }

    private int intMetadata(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // Nothing held.
        }
    }
}
