/*
 * Holds one share item's strings. The four-argument constructor fills ext, title, icon and link,
 * and the other fields come through setters.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class CusShareEntity implements Serializable {

    /**
     * All seven fields are Strings with no checks, so null or empty values pass straight through
     * to whoever reads them.
     */
    private String ext;
    private String title;
    private String desc;
    private String src;
    private String icon;
    private String content;
    private String link;

    /** An item of the share dialog's second row: what it does (ext), its label, icon and link. */
    public CusShareEntity(String ext, String title, String icon, String link) {
        // This constructor leaves desc, src and content null, so they must be set through their
        // setters if the item needs them.
        this.ext = ext;
        this.title = title;
        this.icon = icon;
        this.link = link;
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public CusShareEntity() {
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
