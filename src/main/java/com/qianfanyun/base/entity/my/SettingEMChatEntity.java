/*
 * Holds an int ret and a list of per-item settings, each with a name, an int item and a boolean
 * ignore_notice. The list is null until set, and the getter returns it uncopied.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class SettingEMChatEntity implements Serializable {

    /**
     * Int, 0 when unset; nothing here interprets its value.
     */
    private int ret;
    private List<SettingEMChatEntity.SettingEMChatData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<SettingEMChatEntity.SettingEMChatData> getData() {
        return data;
    }

    public void setData(List<SettingEMChatEntity.SettingEMChatData> data) {
        this.data = data;
    }

    public static class SettingEMChatData implements Serializable {

        private String item_name;
        /**
         * Primitive boolean, so it reads false when never set; its getter uses the is- prefix, not
         * get-.
         */
        private boolean ignore_notice;
        private int item;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public boolean isIgnore_notice() {
            return ignore_notice;
        }

        public void setIgnore_notice(boolean ignore_notice) {
            this.ignore_notice = ignore_notice;
        }

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }
    }
}
