/*
 * The outer class is empty. DataBean carries a message, an int status and a js_data record of type
 * SharePacketEntity.DataEntity, so the packet fields inside js_data are read through that class's
 * accessors. js_data is null until set.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

public class ReceiveRedPacketEntity implements Serializable {

    public static class DataBean implements Serializable {

        private String msg;
        private int status;
        private SharePacketEntity.DataEntity js_data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public SharePacketEntity.DataEntity getJs_data() {
            return js_data;
        }

        public void setJs_data(SharePacketEntity.DataEntity js_data) {
            this.js_data = js_data;
        }
    }
}
