/*
 * Serializable holder of bind, elm_url and a nested AuthUrl, kept in public fields that callers
 * set directly.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class WaiMaiAuthorizationEntity implements Serializable {

    public int bind;
    public String elm_url;
    public AuthUrl auth_url;

    /** The page that authorizes the takeout account. */
    public static class AuthUrl implements Serializable {
        public String url;
    }
}
