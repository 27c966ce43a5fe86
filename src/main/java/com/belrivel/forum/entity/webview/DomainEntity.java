/*
 * Response holder with ret, text and a nested DataEntity whose single int field, allow, mirrors
 * the sample below; the class only stores values.
 */
package com.belrivel.forum.entity.webview;

public class DomainEntity {

    /**
     * data : {"allow":1}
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
     * allow is a primitive int, so it reads 0 when never set; the sample response shows 1.
     */
    public static class DataEntity {
        /**
         * allow : 1
         */

        private int allow;

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }
    }
}
