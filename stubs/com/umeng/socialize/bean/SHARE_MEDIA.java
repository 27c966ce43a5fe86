// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served here; a share service is not
// rebuilt): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five platforms here, while the library's enum lists many more.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA;

    /** The platform's name, as sign-in hands it on ("third_login_type") and callers compare it. */
    public String getName() {
        return name().toLowerCase();
    }
}
