/*
 * Holds a PaiReplyResultEntity under reply together with an int id and a string reply_num; the
 * reply itself is reached through reply.getData() and its line value through reply.getLine().
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import java.io.Serializable;

public class PaiReplyCallBackEntity implements Serializable {

    private PaiReplyResultEntity reply;
    private int id;
    /**
     * Kept as a string here although PaiNewDetailEntity stores reply_num as an int, so copying
     * between them needs parsing.
     */
    private String reply_num;

    public PaiReplyResultEntity getReply() {
        return reply;
    }

    public void setReply(PaiReplyResultEntity reply) {
        this.reply = reply;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    /**
     * A separate static type holding its own PaiReplyEntity; no outer field refers to it, so it is
     * filled and read independently.
     */
    public static class ReplyEntity implements Serializable {

        private PaiReplyEntity data;

        public PaiReplyEntity getData() {
            return data;
        }

        public void setData(PaiReplyEntity data) {
            this.data = data;
        }

        /**
         * Carries only content and to_user, apart from the PaiReplyEntity held by ReplyEntity.
         */
        public static class DataEntity implements Serializable {

            private String content;
            private CommonUserEntity to_user;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public CommonUserEntity getTo_user() {
                return to_user;
            }

            public void setTo_user(CommonUserEntity to_user) {
                this.to_user = to_user;
            }
        }
    }
}
