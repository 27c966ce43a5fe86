package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class ResultUploadAvatarEntity implements Serializable {

    public static class AvatarEntity implements Serializable {

        private String avatar;
        private int is_avatar_verify;

        public String getAvatar() {
            return avatar;
        }

        public int getIs_avatar_verify() {
            return is_avatar_verify;
        }
    }
}
