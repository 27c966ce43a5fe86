package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class TaskReplyInfo implements Serializable {

    public String is_finish;
    public String now_finish;
    public String name;
    public String is_open;
    public String progress;
}
