// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served here; a share service is not
// rebuilt): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA;

    /** The platform's name, as the login callbacks report it. */
    public String getName() {
        return name();
    }
}
