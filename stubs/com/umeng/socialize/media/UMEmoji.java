// Stand-in for Umeng Share (com.umeng.umsdk:share-core, not served here; a share service is not
// rebuilt): an animated emoji (GIF) to share, an image of its own kind.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends UMImage {

    public UMEmoji(Context context, String urlOrPath) {
        super(context, urlOrPath);
    }
}
