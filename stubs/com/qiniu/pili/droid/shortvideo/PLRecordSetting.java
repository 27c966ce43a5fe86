// Stand-in for the Qiniu PLDroid ShortVideo SDK (not served; a camera, recorder and video transcoder are not rebuilt): a recording's limit and files.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;

public class PLRecordSetting {

    private long maxRecordDuration = 10_000;
    private boolean recordSpeedVariable;
    private String videoCacheDir;
    private String videoFilepath;

    public PLRecordSetting setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
        return this;
    }

    long getMaxRecordDuration() {
        return maxRecordDuration;
    }

    public PLRecordSetting setRecordSpeedVariable(boolean variable) {
        recordSpeedVariable = variable;
        return this;
    }

    public boolean IsRecordSpeedVariable() {
        return recordSpeedVariable;
    }

    public PLRecordSetting setVideoCacheDir(String dir) {
        videoCacheDir = dir;
        return this;
    }

    public PLRecordSetting setVideoCacheDir(File dir) {
        videoCacheDir = dir == null ? null : dir.getPath();
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        videoFilepath = path;
        return this;
    }

    public String getVideoFilepath() {
        return videoFilepath;
    }
}
