/*
 * Guesses a MIME type from the file extension in a URL, using either the platform or the X5
 * MimeTypeMap, and both lookups share extractExtension.
 */
package app.offline;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {
    public static String extractExtension(String url) {
        // A null url throws here, because lowercasing runs before the empty check.
        String path = url.toLowerCase();
        if (!TextUtils.isEmpty(path)) {
            //去除#及其之后的字符串
            int post = path.lastIndexOf('#');
            // The fragment goes first because it follows the query. A '#' or '?' at index 0 is
            // kept because the tests use > 0.
            if (post > 0) {
                path = path.substring(0, post);
            }
            //去除?及其之后的字符串
            int start = path.lastIndexOf('?');
            if (start > 0) {
                path = path.substring(0, start);
            }
            //截取最后一个/之后的字符串
            start = path.lastIndexOf('/');
            if (start >= 0) {
                path = path.substring(start + 1);
            }
            if (!path.isEmpty()) {
                //判断剩余字符串最后一个.位置，获取后缀
                int i = path.lastIndexOf('.');
                if (i >= 0) {
                    return path.substring(i + 1);
                }
            }
        }
        return "";
    }

    public static String getMimeTypeByExtension(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getMimeTypeByUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(url));
    }

    public static String getMimeTypeByUrlX5(String url) {
        return com.tencent.smtt.sdk.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(url));
    }
}
