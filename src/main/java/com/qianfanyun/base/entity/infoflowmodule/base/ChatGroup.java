/*
 * Holds data about one chat group: an int gid, a cover, a name and a desc, an is_max int, an eid
 * String, an im_group_id String and an is_join int. It is a plain Serializable holder with no
 * logic.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

public class ChatGroup implements Serializable {

    private int gid;
    private String cover;
    private String name;
    private String desc;
    private int is_max;
    private String eid;
    /**
     * im_group_id is a String kept apart from the int gid. The class does not link one to the
     * other or convert between them.
     */
    private String im_group_id;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIs_max() {
        return is_max;
    }

    public void setIs_max(int is_max) {
        this.is_max = is_max;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    /**
     * is_join is declared after the other accessors, but it behaves like the rest: it is 0 until
     * setIs_join is called.
     */
    private int is_join;

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }
}
