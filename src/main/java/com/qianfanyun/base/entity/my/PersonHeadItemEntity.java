/*
 * Holds one header view of a person: a CommonUserEntity, a CommonAttachEntity and five simple
 * values. Every member is a plain getter and setter with no checks, so object fields stay null and
 * cover stays 0 until set.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import java.io.Serializable;

public class PersonHeadItemEntity implements Serializable {

    private CommonUserEntity user;
    private CommonAttachEntity attach;
    /**
     * fans, hot and follows are held as text, not numbers, so they are shown as given and need
     * parsing before any sum or compare.
     */
    private String fans;
    /**
     * cover is the one int among the simple values and defaults to 0.
     */
    private int cover;
    private String ip_city;
    private String hot;
    private String follows;

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getIp_city() {
        return ip_city;
    }

    public void setIp_city(String ip_city) {
        this.ip_city = ip_city;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }
}
