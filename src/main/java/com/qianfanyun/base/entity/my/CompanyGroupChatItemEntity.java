/*
 * Describes one group chat by an int gid, a name, a cover string and a desc string, each stored
 * and returned unchanged by plain accessors.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class CompanyGroupChatItemEntity implements Serializable {
    /**
     * gid starts at 0 in a new instance, so an item built without setGid carries id 0.
     */
    private int gid;
    private String name;
    private String cover;
    private String desc;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
