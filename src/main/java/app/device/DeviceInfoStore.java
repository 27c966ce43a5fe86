/*
 * Static front for device info: get and set delegate to whichever provider ProviderRegistry
 * returns at call time, so registering another provider changes where values are read and written.
 * The class also holds two keys produced at class load by decode, which turns each pair of
 * characters into one byte and then undoes a chained XOR.
 */
package app.device;

import android.content.Context;

public class DeviceInfoStore {
    /**
     * Computed once at class initialisation with magic 82; the field is null if decode throws.
     */
    public static final String FIRST_KEY  = decode("", 82);

    public static final String SECOND_KEY = decode("", 56);

    public static String getDeviceInfo(Context c) {
        return ProviderRegistry.getProvider().load(c);
    }

    public static void setDeviceInfo(Context c, String deviceInfo)  {
        ProviderRegistry.getProvider().save(c, deviceInfo);
    }

    /**
     * 反向解码
     */
    public static String decode(String originText, int magic) {
        try {
            // Two characters make one byte, and an odd trailing character is ignored. Input
            // shorter than two characters leaves no bytes, so indexing the first byte throws and
            // null is returned.
            int len = originText.length() / 2;
            // For magic 82 the key is 121 ^ 82 = 43.
            byte key = (byte) (121 ^ magic);
            char[] array = originText.toCharArray();
            byte[] texts = new byte[len];
            for (int i = 0; i < len; i++) {
                final byte intTemp = (byte) ((("".indexOf(array[i * 2])) << 4) | ("".indexOf(array[i * 2 + 1])));
                texts[i] = intTemp;
            }
            texts[0] = texts[0] ^= 0x1a;
            // 每个字节与前一个未解码的字节异或
            byte prev = texts[0];
            for (int i = 1; i < texts.length; i++) {
                byte temp = texts[i];
                // prev holds the byte as it was before decoding, so each byte is XORed with its
                // still-encoded predecessor and the key.
                texts[i] = (byte) (prev ^ texts[i] ^ key);
                prev = temp;
            }
            return new String(texts, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
