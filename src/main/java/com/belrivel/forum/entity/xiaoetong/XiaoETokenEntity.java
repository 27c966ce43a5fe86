/*
 * Holds a token response: token key and value strings, an SDK user id, a separate user id and an
 * expiry stored as a long; the fields are only stored and returned.
 */
package com.belrivel.forum.entity.xiaoetong;

public class XiaoETokenEntity {

    /**
     * token_key : <TOKEN_KEY>
     * token_value : <TOKEN_VALUE>
     * sdk_user_id : <SDK_USER_ID>
     * expires : 1530603965900
     */

    private String token_key;
    private String token_value;
    private String sdk_user_id;
    /**
     * Kept as long rather than int because values like the sample above, 1530603965900, far exceed
     * the int maximum of 2147483647.
     */
    private long expires;
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken_key() {
        return token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    public String getSdk_user_id() {
        return sdk_user_id;
    }

    public long getExpires() {
        return expires;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public void setSdk_user_id(String sdk_user_id) {
        this.sdk_user_id = sdk_user_id;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

}
