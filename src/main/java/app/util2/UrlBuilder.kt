package app.util2

import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

object UrlBuilder {

    /**
     * 构建url,包含请求参数
     * @param map
     * @return
     */
    fun buildUrlWithParams(scheme: String, host: String, map: HashMap<String, String?>?): String {
        // The query values are URL-encoded; with a null or empty map the result still ends in a
        // bare "?".
        return scheme + "://" + host + "?" + buildQuery(map)
    }

    /**
     * 构建url
     * @param key
     * @param value
     * @param host
     * @return
     */
    fun buildUrl(scheme: String, host: String, key: String, value: String?): String {
        val map = HashMap<String, String?>()
        map.put(key, value)
        return buildUrlWithParams(scheme, host, map)
    }

    /**
     * 数据转化为queryString
     * @param keyValueMap
     * @return
     */
    private fun buildQuery(keyValueMap: HashMap<String, String?>?): String {
        var result = ""

        if (keyValueMap == null || keyValueMap.isEmpty()) {
            return result
        } else if (keyValueMap.size == 1) {
            // Values are encoded with URLEncoder as UTF-8, so {"q": "a b"} gives "q=a+b"; a null
            // value becomes the text "null".
            result = keyValueMap.keys.last() + "=" + URLEncoder.encode(keyValueMap[keyValueMap.keys.last()].toString(), "UTF-8")
            return result
        } else {
            // The last key in HashMap order goes first, then the rest in iteration order, each
            // after "&", so the order of the pairs follows hashing, not insertion.
            result = keyValueMap.keys.last() + "=" + URLEncoder.encode(keyValueMap[keyValueMap.keys.last()].toString(), "UTF-8")
            for (entry in keyValueMap.entries) {
                if (keyValueMap.keys.last() != entry.key) {
                    result = result + "&" + entry.key + "=" + URLEncoder.encode(entry.value.toString(), "UTF-8")
                }
            }
        }
        return result
    }

    fun parseQuery(url: String?) : Map<String, String> {
        val map = HashMap<String, String>()
        val query = extractQuery(url);
        if (query == null) {
            return map
        }
        val vars = query.split("[&]".toRegex());
        for (att in vars) {
            // The value is only the text between the first and second "=", and it is not decoded,
            // so "a=b=c" maps a to "b"; a key with no "=" maps to an empty string.
            val pair = att.split("[=]".toRegex());
            if (pair.size > 1) {
                map[pair[0].lowercase(Locale.ROOT)] = pair[1];
            } else if (pair[0] != "") {
                map[pair[0].lowercase(Locale.ROOT)] = "";
            }
        }
        return map
    }

    private fun extractQuery(url: String?): String? {
        if (url == null || url.isEmpty()) {
            // Returns an empty string here, not null; parseQuery then splits it into one empty
            // part, skips that part, and gives an empty map.
            return ""
        }
        var start = 0
        var end = url.length - 1

        // 去掉首尾的空白字符
        var isFirst = true
        while (start <= end) {
            val index = if (isFirst) start else end
            val match = url[index] <= ' '
            if (isFirst) {
                if (!match) {
                    isFirst = false
                    continue
                }
                start++
            } else {
                if (!match) {
                    break
                }
                end--
            }
        }

        // The URL keeps its case; parseQuery lower-cases only the keys.
        val lower = url.substring(start, end + 1)
        val len = lower.split("[?]".toRegex())

        return if (lower.length > 1 && len.size > 1 && len[1] != null) len[1] else null
    }


}
