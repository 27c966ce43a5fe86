/*
 * A serializable author record. id, is_followed, be_followed_num and publish_num are public and
 * read directly, while icon and username go through accessors.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class MyAuthorEntity implements Serializable {

    public String id;
    private String icon;
    private String username;
    public int is_followed;
    /**
     * Both counts are held as strings, not numbers, and no parsing happens here.
     */
    public String be_followed_num;
    public String publish_num;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
