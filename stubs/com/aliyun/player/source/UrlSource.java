// Stand-in for the Aliyun Player SDK (com.aliyun.sdk.android:AliyunPlayer, not served; a media decoder is not rebuilt): a media file to play, by address.
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
