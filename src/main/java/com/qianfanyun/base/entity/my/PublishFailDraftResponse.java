package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PublishFailDraftResponse implements Serializable {

    public String list;
}
