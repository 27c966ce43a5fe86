/*
 * Event bundling a third-party login result from a web view: platform, plat type, open and union
 * ids, username, origin type and a callback name. All seven values are set once by the single
 * constructor and exposed only through getters.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

import java.io.Serializable;

public class Webview_ThirdWebLoginEvent implements Serializable {

    private String fromType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    /**
     * Written fully qualified so it names the library type rather than the nested SHARE_MEDIA
     * class declared below.
     */
    private com.umeng.socialize.bean.SHARE_MEDIA platname;
    private String username;
    private String bindThirdPlatformCallbackName;
    private String thirdLoginPlatType;

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public com.umeng.socialize.bean.SHARE_MEDIA getPlatname() {
        return platname;
    }

    public String getUsername() {
        return username;
    }

    public String getBindThirdPlatformCallbackName() {
        return bindThirdPlatformCallbackName;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    /**
     * Unrelated to the library type of the same simple name; inside this class the bare name
     * SHARE_MEDIA means this empty nested class.
     */
    public static class SHARE_MEDIA implements Serializable {
    }

    /**
     * Parameter order differs from field order. Since six arguments are Strings, the compiler
     * cannot catch swapped arguments, so callers must match this order exactly.
     */
    public Webview_ThirdWebLoginEvent(com.umeng.socialize.bean.SHARE_MEDIA platname, String thirdLoginPlatType, String thirdLoginOpenId,
                                      String thirdLoginUnionId, String username, String fromType, String bindThirdPlatformCallbackName) {
        this.platname = platname;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
        this.fromType = fromType;
        this.bindThirdPlatformCallbackName = bindThirdPlatformCallbackName;
    }
}
