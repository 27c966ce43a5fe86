package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ThumbsUpEntity implements Serializable {

    public String task_info;
}
