/*
 * Serializable pair of public int fields read and written directly, without accessors.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class CheckAnonymous implements Serializable {

    public int anonymous;
    public int select_anonymous_btn;
}
