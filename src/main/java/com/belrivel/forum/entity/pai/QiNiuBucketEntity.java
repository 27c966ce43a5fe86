/*
 * Plain data holder for a response of three fields, ret, text and a nested DataEntity, read and
 * written only through getters and setters; the field names match the keys in the sample shown
 * below.
 */
package com.belrivel.forum.entity.pai;

public class QiNiuBucketEntity {


    /**
     * data : {"upload_token":"<UPLOAD_TOKEN>"}
     * ret : 1
     * text : 操作成功
     */

    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested holder, so it can be created without an outer instance; it carries only the
     * upload_token string.
     */
    public static class DataEntity {
        /**
         * upload_token : <UPLOAD_TOKEN>
         */

        private String upload_token;

        public String getUpload_token() {
            return upload_token;
        }

        public void setUpload_token(String upload_token) {
            this.upload_token = upload_token;
        }
    }
}
