/*
 * Nests a reply record two levels deep inside DataEntity, and neither outer class carries fields.
 * The reply keeps its content, creation time, an int isMock, the author's avatar, nickname, gender
 * and user id, and its own string id.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiDetailsEntity implements Serializable {

    public static class DataEntity implements Serializable {

        public static class RepliesEntity implements Serializable {

            private String content;
            private String created_at;
            /**
             * isMock is an int that reads 0 when unset; its values are left to whoever writes it.
             */
            private int isMock;
            private String avatar;
            private String nickname;
            private int gender;
            private int user_id;
            private String id;

            /**
             * content is the only field with a getter. The other fields can be written through
             * setters but are never read inside this class.
             */
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setIsMock(int isMock) {
                this.isMock = isMock;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
