// Stand-in for AndroidAutoSize's config (JessYan, not served): it keeps the design width and
// screen width the app sets, and the device's own density read at first use (the density the
// app's screens scale from).
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final float initDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * The library reads this from the manifest's design_width_in_dp meta-data; here it starts at
     * 360.
     */
    private int designWidthInDp = 360;
    private int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public AutoSizeConfig setDesignWidthInDp(int dp) {
        designWidthInDp = dp;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int px) {
        screenWidth = px;
        return this;
    }
}
