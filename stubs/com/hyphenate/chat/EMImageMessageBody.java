// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): an image message; the image is its own thumbnail.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    private EMDownloadStatus thumbnailStatus = EMDownloadStatus.SUCCESSED;
    private boolean sendOriginalImage;
    private int width;
    private int height;

    public EMImageMessageBody(File file) {
        super(file.getAbsolutePath());
    }

    public EMImageMessageBody(Uri uri) {
        super("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }

    private void readSize() {
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(getLocalUrl(), o);
        width = Math.max(0, o.outWidth);
        height = Math.max(0, o.outHeight);
    }

    /**
     * The choice is only stored and nothing reads it, while the SDK uses it to send the image
     * uncompressed.
     */
    public void setSendOriginalImage(boolean original) {
        sendOriginalImage = original;
    }

    public int getWidth() {
        if (width == 0) {
            readSize();
        }
        return width;
    }

    public int getHeight() {
        if (height == 0) {
            readSize();
        }
        return height;
    }

    public String getThumbnailUrl() {
        return getRemoteUrl();
    }

    public String thumbnailLocalPath() {
        return getLocalUrl();
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailStatus;
    }
}
