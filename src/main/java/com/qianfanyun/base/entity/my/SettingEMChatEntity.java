package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class SettingEMChatEntity implements Serializable {

    private int ret;
    private List<SettingEMChatEntity.SettingEMChatData> data;

    public int getRet() {
        return ret;
    }

    public List<SettingEMChatEntity.SettingEMChatData> getData() {
        return data;
    }

    public static class SettingEMChatData implements Serializable {

        private String item_name;
        private boolean ignore_notice;
        private int item;

        public String getItem_name() {
            return item_name;
        }

        public boolean isIgnore_notice() {
            return ignore_notice;
        }

        public int getItem() {
            return item;
        }
    }
}
