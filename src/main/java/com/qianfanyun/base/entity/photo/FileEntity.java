/*
 * Tracks one local media file and its upload: source path and URIs, compressed, cropped and cover
 * paths, type and upload state, progress, timing values, dimensions, and the FileResponse results.
 * Fields are set and read through plain accessors; this class computes nothing and never calls its
 * listener, so progress and state changes reach the listener only when callers invoke
 * UploadListener themselves. The listener field is transient and comes back null after
 * deserialization.
 */
package com.qianfanyun.base.entity.photo;

import com.qianfanyun.base.entity.common.FileResponse;
import java.io.Serializable;

/**
 * No serialVersionUID is declared; Java computes one from the class shape, so changing fields
 * breaks reading older serialized instances.
 */
public class FileEntity implements Serializable {

    private String path;
    /**
     * type and uploadState are plain ints with no named values here; both read 0 on a fresh
     * instance and the setters accept any value.
     */
    private int type;
    private int uploadState;
    private String taskId;
    private String pid;
    private String urlKey;
    /**
     * transcodeFinishTime, uploadStartTime, uploadSuccessTime and startTranscodeTime are longs
     * stored as given with no unit conversion, and read 0 until set.
     */
    private long transcodeFinishTime;
    /**
     * Public as well as behind getFileResponse and setFileResponse, so it can be assigned
     * directly, bypassing the setter.
     */
    public FileResponse fileResponse;
    /**
     * A double stored unchanged; nothing clamps it to a range.
     */
    private double progress;
    private String compressPath;
    private String coverImage;
    private String fileName;
    private String origin_url;
    private long duration;
    private long uploadStartTime;
    /**
     * transient keeps the listener out of Java serialization, so a deserialized copy has it null
     * and needs setUploadListener before callers can notify it.
     */
    private transient FileEntity.UploadListener uploadListener;
    /**
     * needOrignal, fromAttach, needUploadVideoCover and hasEdited are booleans that read false
     * until set.
     */
    private boolean needOrignal;
    /**
     * size and duration are longs stored as given and read 0 until set.
     */
    private long size;
    private long uploadSuccessTime;
    private String errorMessage;
    private boolean fromAttach;
    private String fileUri;
    private long startTranscodeTime;
    private boolean needUploadVideoCover;
    /**
     * A second FileResponse separate from fileResponse; setting one leaves the other unchanged.
     */
    private FileResponse coverImageResponse;
    /**
     * width and height default to 0 and are not checked.
     */
    private int width;
    private int height;
    private String token;
    private String cropPath;
    private boolean needQiNiuKey;
    private String uriString;
    private long dateModified;
    /**
     * A long, unlike the int ids in the other entities, so values beyond int range fit.
     */
    private long videoId;
    private boolean hasEdited;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public long getTranscodeFinishTime() {
        return transcodeFinishTime;
    }

    public void setTranscodeFinishTime(long transcodeFinishTime) {
        this.transcodeFinishTime = transcodeFinishTime;
    }

    public FileResponse getFileResponse() {
        return fileResponse;
    }

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getUploadStartTime() {
        return uploadStartTime;
    }

    public void setUploadStartTime(long uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }

    /**
     * Returns null after deserialization or before any listener is set, so callers check it before
     * notifying.
     */
    public FileEntity.UploadListener getUploadListener() {
        return uploadListener;
    }

    public void setUploadListener(FileEntity.UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public boolean isNeedOrignal() {
        return needOrignal;
    }

    public void setNeedOrignal(boolean needOrignal) {
        this.needOrignal = needOrignal;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getUploadSuccessTime() {
        return uploadSuccessTime;
    }

    public void setUploadSuccessTime(long uploadSuccessTime) {
        this.uploadSuccessTime = uploadSuccessTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isFromAttach() {
        return fromAttach;
    }

    public void setFromAttach(boolean fromAttach) {
        this.fromAttach = fromAttach;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public long getStartTranscodeTime() {
        return startTranscodeTime;
    }

    public void setStartTranscodeTime(long startTranscodeTime) {
        this.startTranscodeTime = startTranscodeTime;
    }

    public boolean isNeedUploadVideoCover() {
        return needUploadVideoCover;
    }

    public void setNeedUploadVideoCover(boolean needUploadVideoCover) {
        this.needUploadVideoCover = needUploadVideoCover;
    }

    public FileResponse getCoverImageResponse() {
        return coverImageResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public void setNeedQiNiuKey(boolean needQiNiuKey) {
        this.needQiNiuKey = needQiNiuKey;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    /**
     * Callers drive this interface: onProgressUpdate receives the percentDone value they pass, and
     * onUploadStateChange receives the entity, whose fields the listener can then read.
     */
    public interface UploadListener {

        void onProgressUpdate(double percentDone);

        /**
         * Passing the entity itself lets one listener serve several files and tell them apart by
         * the argument.
         */
        void onUploadStateChange(FileEntity fileEntity);
    }
}
