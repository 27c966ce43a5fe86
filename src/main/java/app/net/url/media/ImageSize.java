/*
 * Immutable pair of pixel width and height, readable both as public final fields and through
 * getters.
 */
package app.net.url.media;

/**
 * An image's width and height in pixels; 0 when they could not be read.
 */
public class ImageSize {

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
