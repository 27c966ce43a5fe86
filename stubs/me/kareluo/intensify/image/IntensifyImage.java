// Stand-in for IntensifyImageView's listener holder (kareluo, not served): the single-tap (d) and
// long-press (b) listeners, each told whether the touch was on the picture.
package me.kareluo.intensify.image;

public interface IntensifyImage {

    interface b {
        void a(boolean inside);
    }

    interface d {
        void a(boolean inside);
    }
}
