package com.belrivel.forum.entity;

import java.io.Serializable;

public class WaiMaiLinkEntity implements Serializable {

    public String wechat;
}
