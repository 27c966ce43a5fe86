// Stand-in for the Aliyun Player SDK (com.aliyun.sdk.android:AliyunPlayer, not served; a media decoder is not rebuilt):
// the player of a video address, as AliPlayerFactory makes it. StandInPlayer is one.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);

    /** Tells the player that its surface changed size. */
    void surfaceChanged();

    /** Drops the source and goes back to idle, to be given a new source. */
    void reset();
}
