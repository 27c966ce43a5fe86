// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt): a token result, read from the JSON text of UMTokenResultListener.
package com.umeng.umverify.model;

public class UMTokenRet {

    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
