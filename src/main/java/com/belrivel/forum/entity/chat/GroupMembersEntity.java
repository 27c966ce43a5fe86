package com.belrivel.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import java.io.Serializable;
import java.util.List;

public class GroupMembersEntity implements Serializable {

    public static class GroupMembersData implements Serializable {

        private List<ContactsDetailEntity> users;
        private int is_end;

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public int getIs_end() {
            return is_end;
        }
    }
}
