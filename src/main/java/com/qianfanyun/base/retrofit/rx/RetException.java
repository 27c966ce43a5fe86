/*
 * Keeps the failed BaseEntity for subscribers to read. Its message quotes the ret and the text, or
 * is just "ret" when the entity is null.
 */
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * A backend answer whose ret is not 0, sent down an Rx stream as an error.
 */
public class RetException extends RuntimeException {

    private final BaseEntity baseEntity;

    public RetException(BaseEntity baseEntity) {
        super(baseEntity == null ? "ret" : "ret " + baseEntity.getRet() + ": " + baseEntity.getText());
        this.baseEntity = baseEntity;
    }

    public BaseEntity getBaseEntity() {
        return baseEntity;
    }
}
