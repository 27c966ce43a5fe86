/*
 * One offered gift: an int gid plus name, cover and price strings, all behind getters and setters
 * with no conversion.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/** One gift of the gift panel: gid is what gift/send takes. */
public class GiftDialogEntity implements Serializable {
    private int gid;
    private String name;
    private String cover;
    /**
     * Price is a String, so any arithmetic on it needs parsing by the caller.
     */
    private String price;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
