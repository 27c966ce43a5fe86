/*
 * Produces request signatures by joining request parts with a secret, digesting the result through
 * DigestUtils and upper-casing the digest. The secret and the API key are each built by appending
 * an AppConfig value and reversing the whole string. buildParamSignature instead sorts JSON
 * parameters by key into a query-like string that ends with "secret=" plus the given api value.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import app.util2.digest.DigestUtils;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.runtime.AppConfig;
import app.util2.Logger;

public class SignUtils {

    public static String signJson(String data, JSONObject params, long timestamp) {
        String secret = getSecret();
        // The order is params JSON text, data, secret, timestamp; changing it changes the digest.
        String waitingSign = params.toString() + data + secret + timestamp;
        return DigestUtils.digest(waitingSign).toUpperCase();
    }

    public static String signJsonWithSuffix(String data, JSONObject params, String md5, long timestamp) {
        String secret = getSecret();
        // Same order as signJson, with md5 appended after the timestamp.
        String waitingSign = params.toString() + data + secret + timestamp + md5;
        return DigestUtils.digest(waitingSign).toUpperCase();
    }


    public static String signText(String data, String params, long timestamp) {
        String secret = getSecret();
        String paramEdit = "";
        // Null or empty params contribute nothing, rather than the text "null".
        if (params != null && !params.isEmpty()) {
            paramEdit = params;
        }
        String waitingSign = paramEdit + data + secret + timestamp;
        return DigestUtils.digest(waitingSign).toUpperCase();
    }


    private static String formatHost(String hostStr) {
        // Removes only one trailing slash, so "h//" becomes "h/".
        if (hostStr.endsWith("/")) {
            hostStr = hostStr.substring(0, hostStr.length() - 1);
        }
        Logger.debug("fomatHost", "fomatHost:" + hostStr);
        return hostStr;
    }

    public static String getApiKey() {
        // The key is the reverse of loginInfo followed by deviceId.
        return buildKey(AppConfig.loginInfo, "");
    }

    private static String buildKey(String base, String suffix) {
        String value = base + suffix;
        return reverseString(value, AppConfig.deviceId);
    }

    public static String getSecret() {
        return buildSecret(AppConfig.userToken, "");
    }

    private static String buildSecret(String base, String suffix) {
        String value = base + suffix;
        return reverseString(value, AppConfig.userId);
    }

    /**
     * Appends value2 and then reverses, so ("ab", "cd") gives "dcba".
     */
    public static String reverseString(String value1, String value2) {
        value1 += value2;
        StringBuffer sb = new StringBuffer(value1);
        return sb.reverse().toString();
    }

    public static class KeyComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            // Natural String order, case-sensitive by UTF-16 code unit, so "B" sorts before "a".
            return o1.compareTo(o2);
        }
    }

    public static class Param {
        public String key;
        public String value;

        public Param() {
        }

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return "Param{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    public static String buildParamSignature(JSONObject params, String api) {
        Map<String, String> paramMap = new HashMap<>();
        for (Map.Entry<String, Object> stringStringEntry : params.entrySet()) {
            System.out.println(stringStringEntry.getKey() + ":" + stringStringEntry.getValue());
            // Values are turned into strings first, so a null value becomes "null" and is kept;
            // values that start with "@" are left out of the signature.
            if (!(stringStringEntry.getValue() + "").startsWith("@")) {
                paramMap.put(stringStringEntry.getKey(), stringStringEntry.getValue() + "");
            }
        }
        // The TreeMap sorts by key, so the signed string does not depend on the iteration order of
        // the JSON object.
        Map<String, String> treeMap = new TreeMap<>(new KeyComparator());
        treeMap.putAll(paramMap);
        String toSign = "";
        for (Map.Entry<String, String> stringStringEntry : treeMap.entrySet()) {
            // For example, {b:2, a:1, f:"@x"} builds "a=1&b=2&" before the secret part.
            toSign += stringStringEntry.getKey() + "=" + stringStringEntry.getValue() + "&";
        }
        // 日志中不输出 secret
        String unsigned = toSign;
        toSign += "secret=" + api;
        // Logs the string with the api value masked.
        Logger.debug("str", "str:" + unsigned + "secret=***");
        String s = DigestUtils.digest(toSign);
        Logger.debug("", "" + s);
        return s.toUpperCase();
    }

}
