package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfVoiceMessageContent implements Serializable {

    private String local_path;
    private int download_status;
    private boolean listened;
    private int length;

    public String getLocal_path() {
        return local_path;
    }

    public int getDownload_status() {
        return download_status;
    }

    public boolean getListened() {
        return listened;
    }

    public int getLength() {
        return length;
    }
}
