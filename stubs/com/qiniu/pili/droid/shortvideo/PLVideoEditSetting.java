// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt): what an edit reads and writes.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {

    String sourceFilepath;
    String destFilepath;
    boolean keepOriginFile = true;

    public PLVideoEditSetting setSourceFilepath(String path) {
        sourceFilepath = path;
        return this;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        destFilepath = path;
        return this;
    }

    public PLVideoEditSetting setKeepOriginFile(boolean keep) {
        keepOriginFile = keep;
        return this;
    }
}
