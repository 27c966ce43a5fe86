/*
 * Immutable selection change for one topic: slected tells whether it is now chosen, and dataEntity
 * is the topic, stored by reference.
 */
package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.pai.TopicEntity;
import java.io.Serializable;

public class TopicSelectEvent implements Serializable {

    private boolean slected;
    private TopicEntity.DataEntity dataEntity;

    public boolean isSlected() {
        return slected;
    }

    public TopicEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public TopicSelectEvent(boolean slected, TopicEntity.DataEntity dataEntity) {
        this.slected = slected;
        this.dataEntity = dataEntity;
    }
}
