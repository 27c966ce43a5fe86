/*
 * Adds nothing to EaseUser but its type, which lets code tell robots apart.
 */
package com.belrivel.forum.easemob.domain;

/** An IM account run by a program (a chat robot); shown like any other user. */
public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}
