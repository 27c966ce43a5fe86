package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class InfoFlowTopicEntity implements Serializable {

    private String direct;
    private String title;
    private int type;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
