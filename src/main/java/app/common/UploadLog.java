/*
 * Records the progress of one image upload or video compression/upload and writes a readable
 * report to the log file. The logProgress methods keep the latest type, url and stage and append
 * distinct progress entries. reportLog formats those entries by type and stage, passes the text to
 * LogFileManager and then clears the list.
 */
package app.common;

import com.qianfanyun.base.entity.ProgressLogEntity;

import app.util.LogFileManager;
import app.util2.StringUtils2;
import app.util2.log.LogFileHelper;
import app.util2.io.StreamUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadLog {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int STATUS_START = 0;
    public static final int STATUS_END = 1;
    /**
     * Last status passed to a log call; reportLog uses it to choose which phase to describe.
     */
    public int stage = 0;
    public int type = TYPE_IMAGE;
    public String url = "";
    public String failReason ="";
    public List<ProgressLogEntity> progressLogs = new ArrayList<>();
    /**
     * Overwrites type, url and stage on every call, even when the progress entry itself is dropped
     * as a duplicate.
     */
    public void logProgress(int type, String url, int status, float progress) {
        stage = status;
        this.type = type;
        this.url = url;
        ProgressLogEntity entity = new ProgressLogEntity(progress);
        // contains compares entries with ProgressLogEntity.equals, so an entry equal to one
        // already recorded is not added again.
        if (progressLogs.contains(entity)) {
            return;
        }
        progressLogs.add(entity);
    }

    public void logProgressWithKey(int type, String url, int status, float progress,String key) {
        stage = status;
        this.type = type;
        this.url = url;
        ProgressLogEntity entity = new ProgressLogEntity(progress,key);
        if (progressLogs.contains(entity)) {
            return;
        }
        progressLogs.add(entity);
    }

    /**
     * The failReason parameter shadows the field of the same name, and only the parameter decides
     * between the success line and the failure line.
     */
    public void reportLog(String failReason) {
        StringBuilder builder = new StringBuilder();
        if (type == TYPE_IMAGE) {
            builder.append("=================================图片处理==========================\n");
            // For images, a STATUS_START stage writes only the header, so no file or progress
            // details appear until an end status has been recorded.
            if (stage != STATUS_START) {
                builder.append("图片压缩后地址" + url + "\n");
                builder.append("图片压缩后大小" + StreamUtil.getFileSize(url) + "\n");
                builder.append("图片开始上传\n");
                for (ProgressLogEntity entity : progressLogs) {
                    // Only the image branch prints each entry's key, so keys passed to
                    // logProgressWithKey appear only in image reports.
                    builder.append("时间：" + entity.time + "进度:" + entity.progress + "  key=>" + entity.key + "\n");
                }
                if (StringUtils2.isEmpty(failReason)) {
                    builder.append("时间：" + LogFileHelper.getCurrentTime() + "图片上传结束\n");
                } else {
                    builder.append("时间：" + LogFileHelper.getCurrentTime() + "图片上传失败原因：" + failReason + "\n");
                }

            }
        } else {
            builder.append("=================================视频处理==========================\n");
            // For video, STATUS_START describes compressing the source file; any other stage
            // describes uploading the compressed file.
            if (stage == STATUS_START) {
                builder.append("视频地址" + url + "\n");
                builder.append("视频大小" + StreamUtil.getFileSize(url) + "\n");
                builder.append("视频开始压缩\n");
                for (ProgressLogEntity entity : progressLogs) {
                    builder.append("时间：" + entity.time + "进度:" + entity.progress + "\n");
                }
                if (StringUtils2.isEmpty(failReason)) {
                    builder.append("时间：" + LogFileHelper.getCurrentTime() + "视频压缩结束\n");
                } else {
                    builder.append("时间：" + LogFileHelper.getCurrentTime() + "视频压缩失败原因：" + failReason + "\n");
                }
            } else {
                builder.append("视频压缩后地址" + url + "\n");
                builder.append("视频压缩后大小" + StreamUtil.getFileSize(url) + "\n");
                builder.append("视频开始上传\n");
                for (ProgressLogEntity entity : progressLogs) {
                    builder.append("时间：" + entity.time + "进度:" + entity.progress + "\n");
                }
                if (StringUtils2.isEmpty(failReason)) {
                    builder.append("时间：" + LogFileHelper.getCurrentTime() + "视频上传结束\n");
                } else {
                    builder.append("时间：" + LogFileHelper.getCurrentTime() + "视频上传失败原因：" + failReason + "\n");
                }
            }
        }
        LogFileManager.getInstance().writeLog(builder.toString());
        // Clearing after the write keeps one report's progress out of the next, while type, url
        // and stage are left unchanged.
        progressLogs.clear();
    }

}
