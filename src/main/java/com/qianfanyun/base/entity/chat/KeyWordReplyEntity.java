/*
 * Holds one keyword reply that combines the fields of several push shapes: title, colour, content,
 * date and url as in ServicePushTemplateEntity, icon, width and height as in
 * ServicePushImageEntity, and a direct string as in ServicePushMixedEntity. All members are plain
 * accessors, so which fields are filled depends only on the data put in.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import java.util.List;

public class KeyWordReplyEntity implements Serializable {

    private String title;
    private String color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    private String content;

    private String date;

    private String url;

    /**
     * Reuses the key and value Setting type nested in ServicePushTemplateEntity, so both classes
     * share one shape for settings; the list stays null until set.
     */
    private List<ServicePushTemplateEntity.Setting> setting;

    private String icon;

    /**
     * Float sizes default to 0.0f when unset, so a caller dividing width by height must guard the
     * zero case.
     */
    private float width;

    private float height;

    private String direct;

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

    public List<ServicePushTemplateEntity.Setting> getSetting() {
        return setting;
    }

    public void setSetting(List<ServicePushTemplateEntity.Setting> setting) {
        this.setting = setting;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
