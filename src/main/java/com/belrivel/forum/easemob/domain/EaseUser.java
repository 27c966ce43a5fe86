/*
 * Holds one contact's IM user name, fixed at construction, with a nickname and a grouping letter
 * that stay null until set.
 */
package com.belrivel.forum.easemob.domain;

import java.io.Serializable;

/**
 * A chat contact: the IM user name, the nickname shown for it, and the letter the contact list groups it
 * under.
 */
public class EaseUser implements Serializable {

    /**
     * Final and without a setter, so the user name identifies the contact for the life of the
     * object.
     */
    private final String username;
    private String nickname;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or null while none is known (the contact list then sorts by user name). */
    public String getNickname() {
        return nickname;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
