/*
 * Carries one list item of an info flow: text for the title, descriptions, tags and time, a direct
 * String, an id, attachments and counters, plus three ad fields (advert_id, ad_type, time) that
 * stay 0 unless set. All values are plain stored state: setters overwrite without checks, and
 * getters return the stored object itself.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.home.InfoFlowEntity;
import java.io.Serializable;
import java.util.List;

public class InfoFlowListEntity implements Serializable {

    private String title;
    private String direct;
    private int id;
    private String title_tag_text;
    private String desc_tag_text;
    private String desc;
    private String time_text;
    /**
     * The element type is the nested AttacheEntity of InfoFlowEntity. The getter returns this list
     * itself, not a copy, and the list is null until setAttaches runs.
     */
    private List<InfoFlowEntity.AttacheEntity> attaches;
    private int need_login;
    private String publishState;
    /**
     * attach_num is stored apart from attaches, so nothing keeps it equal to attaches.size(). A
     * list of 3 with attach_num 5 is kept exactly as given.
     */
    private int attach_num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }

    public String getDesc_tag_text() {
        return desc_tag_text;
    }

    public void setDesc_tag_text(String desc_tag_text) {
        this.desc_tag_text = desc_tag_text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public List<InfoFlowEntity.AttacheEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<InfoFlowEntity.AttacheEntity> attaches) {
        this.attaches = attaches;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public void setAttach_num(int attach_num) {
        this.attach_num = attach_num;
    }

    public int getAttach_num() {
        return attach_num;
    }

    /** A cloud ad shown as an info-flow item (CloudAdUtils.convertToInfoFlow). */
    private int advert_id;
    private int ad_type;
    /**
     * time is an int, separate from the String time_text above. The two are set separately and
     * neither is derived from the other.
     */
    private int time;

    public int getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(int advert_id) {
        this.advert_id = advert_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
