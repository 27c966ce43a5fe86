// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt): a video frame, as a picture.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {

    private final Bitmap bitmap;

    PLVideoFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A black frame of the given size: what a capture gives when nothing was seen. */
    static PLVideoFrame blank(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000);
        return new PLVideoFrame(bitmap);
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}
