/*
 * Keeps the user's font-scale factor under the "font" cache key, defaulting to 1, with an
 * in-memory copy, and applies it by rewriting scaledDensity from AutoSize's initial density.
 */
package app.util;

import android.content.res.Resources;

import app.util2.cache.CacheManager;

import me.jessyan.autosize.AutoSizeConfig;

public class FontScaleHelper {

    /**
     * -1 means not loaded yet; the first getFontScale call replaces it with the stored value.
     */
    private static float cachedFontScale = -1;

    public static float getFontScale() {
        if (cachedFontScale == -1) {
            cachedFontScale = CacheManager.getInstance().getFloat("font", 1);
        }
        return cachedFontScale;
    }

    /**
     * Reads storage on every call, skipping the in-memory copy.
     */
    public static float loadFontScale() {
        return CacheManager.getInstance().getFloat("font", 1);
    }

    public static int getFontScalePercent() {
        float fontScale = FontScaleHelper.loadFontScale();
        // The cast truncates, so 1.5 gives 150.
        return (int) (fontScale * 100);
    }

    public static void setFontScale(float virtualScale) {
        CacheManager.getInstance().putFloat("font",  virtualScale);
        cachedFontScale = virtualScale;
    }

    public static void applyFontScale(Resources res) {
        float virtualScale = FontScaleHelper.getFontScale();
        // At exactly 1.0 scaledDensity is left untouched; otherwise initial density 3.0 with scale
        // 1.2 gives 3.6.
        if (virtualScale != 1.0f) {
            res.getDisplayMetrics().scaledDensity = AutoSizeConfig.getInstance().getInitDensity() * virtualScale;
        }
    }
}
