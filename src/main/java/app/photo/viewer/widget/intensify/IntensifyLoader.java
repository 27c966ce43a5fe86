/*
 * Hands a picture path, after ImageUtil.toFilePath converts it, to an IntensifyImageView, and
 * offers a test comparing a picture's two sides.
 */
package app.photo.viewer.widget.intensify;

import android.content.Context;

import com.belrivel.forum.photoview.PhotoImageView.PhotoLoadingView;

import app.net.url.media.ImageUtil;
import me.kareluo.intensify.image.IntensifyImageView;

import lib.app.common.photo.listener.FileReadyListener;

/**
 * Puts a local picture (a path or its file:// URI) into the tiling image view that the photo viewer uses for long pictures.
 */
public class IntensifyLoader {

    /**
     * True when the picture's narrow side is small against its long side: at most one maxRatio-th
     * of it (a 1000 x 4000 picture with maxRatio 4 is; a 1000 x 3000 one is not).
     */
    public static boolean isSmallEnough(int width, int height, int maxRatio) {
        // The product is computed as a long, so a large side times maxRatio cannot overflow int.
        // The order of width and height does not matter, and maxRatio 0 always gives true.
        return (long) Math.min(width, height) * maxRatio <= Math.max(width, height);
    }

    public void load(Context context, IntensifyImageView view, String file, PhotoLoadingView loadingView, FileReadyListener readyListener) {
        view.setImage(ImageUtil.toFilePath(file));
        loadingView.hide();
    }
}
