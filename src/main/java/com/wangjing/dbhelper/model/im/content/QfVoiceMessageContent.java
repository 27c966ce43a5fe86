/*
 * Voice body of a type 3 message, parsed by QfMessage.getContentObject from the content JSON: a
 * local path and url, a download status, a listened flag and a length.
 */
package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfVoiceMessageContent implements Serializable {

    private String local_path;
    /**
     * A plain int with no values defined here; it starts at 0.
     */
    private int download_status;
    /**
     * The getter is getListened, not isListened, and a fresh instance starts false.
     */
    private boolean listened;
    private int length;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }

    public boolean getListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
