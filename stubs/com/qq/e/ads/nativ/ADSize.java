// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): the size of a native express ad.
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
