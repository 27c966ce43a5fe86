/*
 * String constants naming the supported third-party login platforms.
 */
package app.request;

public class ThirdLoginPlatform {
    public static final String WECHAT = "wechat";
    public static final String QQ = "qq";
    public static final String SINA_WEIBO = "sinaweibo";

}
