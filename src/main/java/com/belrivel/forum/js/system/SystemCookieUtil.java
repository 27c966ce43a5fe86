/*
 * Wraps the web view cookie stores for the rest of the app. Writes pick one store through
 * cookieManager, by whether the X5 core is enabled in the settings, while removeCookie always
 * clears both. isInWhiteList and getAllowdomainsIsEmpty read the same domain list from the
 * settings.
 */
package com.belrivel.forum.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.belrivel.forum.js.system.cookie.AbstractCookieManager;
import com.belrivel.forum.js.system.cookie.SystemCookieManager;
import com.belrivel.forum.js.system.cookie.X5CookieManager;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import app.database.user.UserManager;
import app.setting.base.AppSettings;

/**
 * Hands the signed-in user's forum (BBS) cookie to the web view cookie store in use, clears the
 * stores on sign-out, and checks page hosts against the white domains from the settings.
 */
public class SystemCookieUtil {

    /**
     * The setting is read on every call, so a change to it takes effect on the next write.
     */
    private static AbstractCookieManager cookieManager() {
        return AppSettings.getInstance().isX5CoreEnabled() ? X5CookieManager.INSTANCE : SystemCookieManager.INSTANCE;
    }

    /** Sets "name=value" of the user's forum cookie for url; does nothing when signed out. */
    public static void syncBBSCookie(Context context, String url) {
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        // Also needs a user object with a cookie name and a non-empty url. A null cookie value is
        // written as an empty one, giving "name=".
        if (!UserManager.getInstance().isLogin() || user == null || TextUtils.isEmpty(user.getBbsCookieName())
                || TextUtils.isEmpty(url)) {
            return;
        }
        AbstractCookieManager manager = cookieManager();
        manager.setCookie(url, user.getBbsCookieName() + "=" + (user.getBbsCookieValue() == null ? "" : user.getBbsCookieValue()));
        manager.flush();
    }

    /** Writes the cookies held in memory to storage. */
    public static void syncCookie() {
        cookieManager().flush();
    }

    /** Clears both web view cookie stores (sign-out, account switch). */
    public static void removeCookie() {
        // Clears both stores whatever the X5 setting, so a cookie written under either engine is
        // gone.
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        android.webkit.CookieManager.getInstance().flush();
        com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookies(null);
        com.tencent.smtt.sdk.CookieManager.getInstance().flush();
    }

    /** True until the settings have given at least one allowed domain. */
    public static boolean getAllowdomainsIsEmpty() {
        return AppSettings.getInstance().getVisibleDomains().isEmpty();
    }

    /** True when the url's host is an allowed domain or one of its subdomains. */
    public static boolean isInWhiteList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Uri.parse finds no host in a bare string such as "d" or "d/p". With no scheme, the whole
        // string is compared, so "d" can match but "d/p" cannot. A scheme with no host, as in a
        // mailto: url, never matches.
        if (host == null) {
            if (uri.getScheme() != null) {
                return false;
            }
            host = url;
        }
        host = host.toLowerCase();
        List<String> domains = AppSettings.getInstance().getVisibleDomains();
        for (String domain : domains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String d = domain.toLowerCase();
            // Both sides are lowercased, and a leading dot is dropped, so ".d" and "d" are the
            // same entry. Host "m.d" matches through the dotted suffix, while "md" does not, as
            // only whole labels count.
            if (d.startsWith(".")) {
                d = d.substring(1);
            }
            if (host.equals(d) || host.endsWith("." + d)) {
                return true;
            }
        }
        return false;
    }
}
