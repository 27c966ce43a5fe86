// Stand-in for the Aliyun Player SDK (com.aliyun.sdk.android:AliyunPlayer, not served; a media decoder is not rebuilt):
// makes the players, here StandInPlayer.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer(context);
    }

    public static AliLiveShiftPlayer createAliLiveShiftPlayer(Context context) {
        return new StandInPlayer(context);
    }
}
