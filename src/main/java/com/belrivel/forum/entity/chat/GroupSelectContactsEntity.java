/*
 * The outer class holds no state; ContactsEntity groups a list of ContactsDetailEntity under one
 * letter string.
 */
package com.belrivel.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import java.io.Serializable;
import java.util.List;

public class GroupSelectContactsEntity implements Serializable {

    public static class ContactsEntity implements Serializable {

        private String letter;
        /**
         * getList returns this list itself, not a copy; its elements must be Serializable for the
         * object to serialize.
         */
        private List<ContactsDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
