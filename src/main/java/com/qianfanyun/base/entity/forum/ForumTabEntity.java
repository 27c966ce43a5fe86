/*
 * Serializable tab record with two Strings, tab_info and tabid. Because tabid is a String, compare
 * ids with equals rather than ==.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ForumTabEntity implements Serializable {

    private String tab_info;
    private String tabid;

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }

    public String getTabid() {
        return tabid;
    }

    public void setTabid(String tabid) {
        this.tabid = tabid;
    }
}
