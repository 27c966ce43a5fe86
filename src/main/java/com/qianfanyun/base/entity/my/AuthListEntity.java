/*
 * Describes one entry of the AuthInfoEntity list by a group id, an int is_show code, a name and a
 * direct string.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class AuthListEntity implements Serializable {

    private int group_id;
    private int is_show;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getIs_show() {
        return is_show;
    }

    /**
     * These two fields are declared after the int accessors but are ordinary members, serialized
     * along with group_id and is_show.
     */
    private String name;
    private String direct;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
