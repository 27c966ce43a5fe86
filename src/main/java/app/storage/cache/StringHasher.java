/*
 * Turns a string into a name made of base-36 digits that depends only on the string.
 */
package app.storage.cache;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A file name for a cached resource: the MD5 of its address, in base 36. */
public class StringHasher {

    public static String hash(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            // Leading zeros vanish, so names run up to 25 characters but may be shorter.
            return new BigInteger(1, digest).toString(36);
        } catch (NoSuchAlgorithmException e) {
            // Used only if MD5 is unavailable: the non-negative hashCode in decimal, so hashCode
            // -1 gives 2147483647.
            return String.valueOf(value.hashCode() & 0x7fffffff);
        }
    }
}
