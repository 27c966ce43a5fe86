/*
 * One no-argument method, so a lambda can serve as the listener.
 */
package lib.app.common.photo.listener;

/**
 * Told when the user taps a photo view (PhotoImageView.setOnTapListener).
 */
public interface OnTapListener {
    void onTap();
}
