/*
 * Serializable holder pairing a boolean flag and a letter string with a ContactsDetailEntity; the
 * three are set independently and nothing here keeps them consistent. The nested
 * ContactsDetailEntityEntity is a separate holder of nickname and show_name that the outer fields
 * never reference.
 */
package com.belrivel.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import java.io.Serializable;

public class AllContactsEntity implements Serializable {

    private boolean isLetter;
    private String letter;
    /**
     * Serializing this object also serializes a non-null contactsDetailEntity, so that type must
     * itself be Serializable.
     */
    private ContactsDetailEntity contactsDetailEntity;

    /**
     * Sets the flag that isLetter() reads back.
     */
    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isLetter() {
        return isLetter;
    }

    public String getLetter() {
        return letter;
    }

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public static class ContactsDetailEntityEntity implements Serializable {

        private String nickname;
        private String show_name;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }
    }
}
