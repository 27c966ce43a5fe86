// Stand-in for the Aliyun Player SDK (com.aliyun.sdk.android:AliyunPlayer, not served; a media decoder is not rebuilt):
// a player of a live stream that can be shifted back in time. StandInPlayer is one.
package com.aliyun.player;

import com.aliyun.player.source.LiveShift;

public interface AliLiveShiftPlayer extends IPlayer {
    void setDataSource(LiveShift source);
}
