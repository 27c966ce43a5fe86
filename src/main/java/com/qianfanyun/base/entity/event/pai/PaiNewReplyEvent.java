package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import java.io.Serializable;

public class PaiNewReplyEvent implements Serializable {

    private int sideId;
    private PaiReplyEntity replyEntity;
    private PaiReplyEntity entity;

    public PaiNewReplyEvent(int sideId, PaiReplyEntity entity) {
        this.sideId = sideId;
        this.entity = entity;
    }

    public PaiNewReplyEvent() {
    }

    public int getSideId() {
        return sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }
}
