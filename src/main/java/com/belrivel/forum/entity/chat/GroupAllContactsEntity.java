/*
 * Serializable pairing of a letter string with one ContactsDetailEntity, both null until set.
 */
package com.belrivel.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import java.io.Serializable;

public class GroupAllContactsEntity implements Serializable {

    private String letter;
    /**
     * Serializing this object also serializes a non-null contact, which therefore must be
     * Serializable itself.
     */
    private ContactsDetailEntity contactsDetailEntity;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }
}
