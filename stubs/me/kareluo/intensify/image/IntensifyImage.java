// Stand-in for IntensifyImageView's listener holder (kareluo, not served): the single-tap and
// long-press listeners, each told whether the touch was on the picture.
package me.kareluo.intensify.image;

public interface IntensifyImage {

    interface OnLongPressListener {
        void onLongPress(boolean inside);
    }

    interface OnSingleTapListener {
        void onSingleTap(boolean inside);
    }
}
