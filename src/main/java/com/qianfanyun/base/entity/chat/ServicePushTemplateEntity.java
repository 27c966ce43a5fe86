package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ServicePushTemplateEntity implements Serializable {

    public static class Setting implements Serializable {

        private String setKey;
        private String setValue;

        public String getSetKey() {
            return setKey;
        }

        public void setSetKey(String setKey) {
            this.setKey = setKey;
        }

        public String getSetValue() {
            return setValue;
        }

        public void setSetValue(String setValue) {
            this.setValue = setValue;
        }
    }
}
