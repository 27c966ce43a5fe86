// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): keeps the channel the app sets.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {

    private static int channel;

    private GlobalSetting() {
    }

    public static void setChannel(int value) {
        channel = value;
    }
}
