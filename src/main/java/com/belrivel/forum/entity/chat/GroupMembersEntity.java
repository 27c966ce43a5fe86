/*
 * The outer class holds no state; GroupMembersData carries one batch of ContactsDetailEntity users
 * and an int is_end, both set through plain setters.
 */
package com.belrivel.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import java.io.Serializable;
import java.util.List;

public class GroupMembersEntity implements Serializable {

    public static class GroupMembersData implements Serializable {

        private List<ContactsDetailEntity> users;
        /**
         * is_end is an int with no range check, 0 until set.
         */
        private int is_end;

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }
    }
}
