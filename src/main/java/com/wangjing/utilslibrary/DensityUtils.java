/*
 * Multiplies by the display density (sp uses the scaled density, which includes the user's font
 * scale) and rounds to nearest: 10 dp at density 2.75 gives 27.5, so 28 px.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

/**
 * dp and sp to pixels.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
