/*
 * Holds a template push: title, content, date, url and a list of key and value settings. The
 * nested Setting pair is also used by KeyWordReplyEntity, so changing its fields changes the shape
 * of both classes.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import java.util.List;

public class ServicePushTemplateEntity implements Serializable {

    /**
     * One setting as two Strings; nothing enforces unique keys, so a list may hold the same setKey
     * twice and any lookup must decide which entry wins.
     */
    public static class Setting implements Serializable {

        private String setKey;
        private String setValue;

        public String getSetKey() {
            return setKey;
        }

        public void setSetKey(String setKey) {
            this.setKey = setKey;
        }

        public String getSetValue() {
            return setValue;
        }

        public void setSetValue(String setValue) {
            this.setValue = setValue;
        }
    }

    private String title;
    private String content;
    private String date;
    private String url;
    private List<Setting> setting;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Setting> getSetting() {
        return setting;
    }

    public void setSetting(List<Setting> setting) {
        this.setting = setting;
    }
}
