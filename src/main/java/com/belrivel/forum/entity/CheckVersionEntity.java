package com.belrivel.forum.entity;

import java.io.Serializable;

public class CheckVersionEntity implements Serializable {

    public static class VersionInfoEntity implements Serializable {

        private String url;
        private String content;
        private String version_name;
        private String force_upgrade_reminder;
        private int reminder_frequency;

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }
    }
}
