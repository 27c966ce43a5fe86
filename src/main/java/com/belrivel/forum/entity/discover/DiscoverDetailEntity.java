/*
 * Serializable bean for one discover entry: a cover, a name, a url, an id, an owning id and type,
 * and an is_ad value held as an int. All values pass through the getters and setters unchanged.
 */
package com.belrivel.forum.entity.discover;

import java.io.Serializable;

public class DiscoverDetailEntity implements Serializable {

    private String cover;
    /**
     * Kept as a String while belong_type is an int. The pair is stored as given, with no check
     * that they agree.
     */
    private String belong_id;
    private int belong_type;
    private String url;
    private String id;
    private String name;
    /**
     * An int rather than a boolean, reading 0 when never set.
     */
    private int is_ad;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBelong_id() {
        return belong_id;
    }

    public void setBelong_id(String belong_id) {
        this.belong_id = belong_id;
    }

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }
}
