package com.belrivel.forum.entity;

import java.io.Serializable;

public class WaiMaiAuthorizationEntity implements Serializable {

    public String bind;
    public String elm_url;
    public String auth_url;
}
