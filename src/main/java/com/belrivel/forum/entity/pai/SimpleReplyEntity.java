/*
 * Response holder with ret, text and a nested Data of two int ids, id and reply_id; the names
 * mirror the keys of the sample response below.
 */
package com.belrivel.forum.entity.pai;

public class SimpleReplyEntity {

    /**
     * data : {"id":19,"reply_id":9}
     * ret : 1
     * text : 评论成功
     */

    private Data data;
    private int ret;
    private String text;

    public Data getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Both ids are primitive int, so an instance whose setters were never called reports 0 for
     * each rather than null.
     */
    public static class Data {
        /**
         * id : 19
         * reply_id : 9
         */

        private int id;
        private int reply_id;

        public int getId() {
            return id;
        }

        public int getReply_id() {
            return reply_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }
    }
}
