package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PublishFailDraftEntity implements Serializable {

    public String fname;
    public String title;
    public String content;
    public String updated;
    public String publish_id;
}
