/*
 * Mutable holder for one upload's url, local path, file key, type, region, bucket and token. Each
 * setter returns this same instance, so calls can be chained. Nothing is validated: unset strings
 * stay null, and an unset type stays 0, which matches none of the TYPE_ constants.
 */
package app.upload.model;

import androidx.annotation.IntDef;

public class UploadParams {

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_FILE = 3;

    private String url;

    private String path;

    private String fileKey;

    /**
     * The annotation only steers lint. setType takes any int, so values outside 1 to 3 are stored
     * as given.
     */
    @UploadType
    private int type;

    private String region;

    private String bucket;

    private String token;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getFileKey() {
        return fileKey;
    }

    public int getType() {
        return type;
    }

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public String getToken() {
        return token;
    }

    public UploadParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public UploadParams setPath(String path) {
        this.path = path;
        return this;
    }

    public UploadParams setFileKey(String fileKey) {
        this.fileKey = fileKey;
        return this;
    }

    public UploadParams setType(int type) {
        this.type = type;
        return this;
    }

    public UploadParams setRegion(String region) {
        this.region = region;
        return this;
    }

    public UploadParams setBucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public UploadParams setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Limits annotated ints to TYPE_IMAGE, TYPE_VIDEO and TYPE_FILE for lint checks, and has no
     * effect at run time.
     */
    @IntDef({TYPE_IMAGE, TYPE_VIDEO, TYPE_FILE})
    public @interface UploadType {
    }
}
