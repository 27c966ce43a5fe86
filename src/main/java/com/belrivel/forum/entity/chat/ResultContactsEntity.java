/*
 * Serializable result of a contacts query in two parts: list groups ContactsDetailEntity entries
 * under a letter, and fixed holds standalone rows with their own avatar, nickname and target
 * fields. The outer class carries no state; everything sits in ContactsDataEntity. All accessors
 * pass values through unchanged. Grouping, ordering and any check that a letter matches its
 * contacts therefore come from whoever fills these objects.
 */
package com.belrivel.forum.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import java.io.Serializable;
import java.util.List;

public class ResultContactsEntity implements Serializable {

    public static class ContactsDataEntity implements Serializable {

        private List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> list;
        /**
         * Separate from list: fixed rows are not grouped by letter and use their own row type
         * rather than ContactsDetailEntity.
         */
        private List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixed;

        public List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> getList() {
            return list;
        }

        public void setList(List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> list) {
            this.list = list;
        }

        public List<ResultContactsEntity.ContactsDataEntity.FixedEntity> getFixed() {
            return fixed;
        }

        public void setFixed(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixed) {
            this.fixed = fixed;
        }

        /**
         * One letter group. Its inner list may be null or empty, and nothing here keeps it sorted
         * or free of duplicates.
         */
        public static class ContactsEntity implements Serializable {

            private String letter;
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

        public static class FixedEntity implements Serializable {

            /**
             * target_type and target_val are stored as independent fields, and nothing here checks
             * that the value fits the type.
             */
            private int target_type;
            private int avatar_id;
            private String avatar;
            private String nickname;
            private String target_val;
            /**
             * Unlike the snake_case fields beside it, this name is camelCase, so its bean property
             * name is serviceId.
             */
            private int serviceId;

            public int getTarget_type() {
                return target_type;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTarget_val() {
                return target_val;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }
        }
    }
}
