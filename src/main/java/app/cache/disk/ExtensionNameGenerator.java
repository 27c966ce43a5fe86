/*
 * Names disk-cache files by hashing the whole URI with StringHasher, then appending the URI's
 * extension when it is short enough.
 */
package app.cache.disk;

import android.text.TextUtils;

import app.storage.cache.StringHasher;

public class ExtensionNameGenerator implements FileNameGenerator {
    private final static int MAX_EXTENSION_LENGTH = 4;

    private String getExtension(String filePath) {
        int dotIndex = filePath.lastIndexOf('.');
        int slashIndex = filePath.lastIndexOf('/');

        // The extension is kept only if its dot comes after the last slash and at most four chars
        // follow it. For "a/b.jpeg", length is 8 and the dot is at 3, so 3+2+4=9>8 passes; a
        // trailing dot yields an empty extension.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > filePath.length() ?
                filePath.substring(dotIndex + 1, filePath.length()) : "";
    }

    @Override
    public String generate(String imageUri) {
        String extension = getExtension(imageUri);
        String name = StringHasher.hash(imageUri);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }
}
