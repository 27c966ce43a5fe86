/*
 * Reports a contact picked from a list: the caller's tag, the list position and the contact's
 * details, all fixed at construction with no setters.
 */
package com.qianfanyun.base.entity.event.my;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import java.io.Serializable;

public class SelectContactsEvent implements Serializable {

    private int cursorIndex;
    private ContactsDetailEntity entity;
    private String tag;

    /**
     * Argument order is tag, then cursor index, then entity.
     */
    public SelectContactsEvent(String tag, int cursorIndex, ContactsDetailEntity entity) {
        this.tag = tag;
        this.cursorIndex = cursorIndex;
        this.entity = entity;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public ContactsDetailEntity getEntity() {
        return entity;
    }

    public String getTag() {
        return tag;
    }
}
