package com.qianfanyun.base.entity.event.webview.oldwebview;

import java.io.Serializable;

public class Webview_ThirdWebLoginEvent implements Serializable {

    private String fromType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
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

    public static class SHARE_MEDIA implements Serializable {
    }
}
