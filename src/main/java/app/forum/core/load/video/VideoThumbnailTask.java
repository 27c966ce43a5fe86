/*
 * Loads a video thumbnail in two stages. doInBackground unpacks the positional arguments and
 * decodes the local file on a worker thread. onPostExecute then runs on the main thread and either
 * caches and shows the bitmap or loads the remote URL instead. The fields carry the arguments from
 * one stage to the other.
 */
package app.forum.core.load.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;

import app.cache.bitmap.BitmapCache;
import app.image.ImageLoader;

/**
 * Shows the thumbnail of a video message: the local thumbnail file, decoded off the main thread and kept
 * in BitmapCache under its path, or else the remote thumbnail. Arguments: local thumbnail path, remote
 * thumbnail URL, the ImageView, then the screen, the message and the adapter of the row (not needed to
 * show the picture).
 */
public class VideoThumbnailTask extends AsyncTask<Object, Void, Bitmap> {

    private String localPath;
    private String remoteUrl;
    private ImageView imageView;

    @Override
    protected Bitmap doInBackground(Object... args) {
        // Arguments are cast by position, so wrong order or types throw ClassCastException here.
        // Arguments after index 2 are never read.
        localPath = (String) args[0];
        remoteUrl = (String) args[1];
        imageView = (ImageView) args[2];
        if (localPath != null && new File(localPath).exists()) {
            return BitmapFactory.decodeFile(localPath);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap covers both a missing file and a file that could not be decoded. If the
        // remote URL is also empty, the view is left unchanged.
        if (bitmap != null) {
            BitmapCache.getInstance().put(localPath, bitmap);
            imageView.setImageBitmap(bitmap);
        } else if (!TextUtils.isEmpty(remoteUrl)) {
            ImageLoader.instance.loadUrl(imageView, remoteUrl);
        }
    }
}
