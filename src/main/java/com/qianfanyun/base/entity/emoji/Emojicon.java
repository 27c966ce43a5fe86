/*
 * Holds one emoji entry: a resource id, its string, a path, a value, a delete-icon flag and arg0.
 */
package com.qianfanyun.base.entity.emoji;

import java.io.Serializable;

public class Emojicon implements Serializable {

    private int resId;
    private String emojiStr;
    private String path;
    private String value;
    private boolean deleteIcon;
    private int arg0;

    /**
     * Sets resId, arg0 and emojiStr only, so path, value and deleteIcon keep their defaults of
     * null, null and false.
     */
    public Emojicon(int resId, int arg0, String emojiStr) {
        this.arg0 = arg0;
        this.resId = resId;
        this.emojiStr = emojiStr;
    }

    /**
     * The no-argument form leaves every field at its default, so resId and arg0 read 0 until set.
     */
    public Emojicon() {
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public void setEmojiStr(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDeleteIcon() {
        return deleteIcon;
    }

    public void setDeleteIcon(boolean deleteIcon) {
        this.deleteIcon = deleteIcon;
    }

    public void setArg0(int arg0) {
        this.arg0 = arg0;
    }
}
