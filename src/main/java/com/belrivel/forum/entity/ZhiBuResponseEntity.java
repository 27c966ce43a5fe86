package com.belrivel.forum.entity;

import java.io.Serializable;

public class ZhiBuResponseEntity implements Serializable {

    public String list;
}
