package app.util2.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Standard Base64 (no line breaks) of texts and bytes.
 */
public class Base64Util {

    public static String encode(String text) {
        return Base64.encodeToString((text == null ? "" : text).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
