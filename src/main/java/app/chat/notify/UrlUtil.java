/*
 * Provides URL and user-agent string helpers, all synchronized on the class.
 */
package app.chat.notify;

import android.text.TextUtils;

import app.runtime.AppConfig;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtil {
    /**
     * Returns the host of a parsable URL. An empty or null input, or a malformed URL, gives "".
     */
    private static synchronized String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            host = "";
        }
        return host;
    }

    /**
     * The result is base followed by "; " and AppConfig.userAgent; url is not read.
     */
    public static synchronized String buildUserAgent(String url, String base) {
        return base + "; " + AppConfig.userAgent;
    }
}
