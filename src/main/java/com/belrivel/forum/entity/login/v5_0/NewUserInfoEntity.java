/*
 * Holds only an avatar string, which stays null until setAvatar stores one.
 */
package com.belrivel.forum.entity.login.v5_0;

import java.io.Serializable;

public class NewUserInfoEntity implements Serializable {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
