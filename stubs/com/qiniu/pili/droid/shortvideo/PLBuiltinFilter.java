// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt): a built-in colour filter. No filter engine is here, so the only one is "0_none" (no filter).
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {

    static final PLBuiltinFilter[] ALL = {new PLBuiltinFilter("0_none", null)};

    private final String name;
    private final String assetFilePath;

    private PLBuiltinFilter(String name, String assetFilePath) {
        this.name = name;
        this.assetFilePath = assetFilePath;
    }

    public String getName() {
        return name;
    }

    /** The filter's thumbnail in the app's assets (none for "0_none"). */
    public String getAssetFilePath() {
        return assetFilePath;
    }
}
