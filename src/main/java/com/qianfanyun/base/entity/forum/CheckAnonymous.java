package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class CheckAnonymous implements Serializable {

    public String anonymous;
    public String select_anonymous_btn;
}
