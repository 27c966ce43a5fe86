/*
 * Serializable holder whose only public field, wechat, nests one link string; wechat stays null
 * until assigned.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class WaiMaiLinkEntity implements Serializable {

    public Wechat wechat;

    /** The takeout platform's WeChat mini-program link. */
    public static class Wechat implements Serializable {
        public String mini_direct;
    }
}
