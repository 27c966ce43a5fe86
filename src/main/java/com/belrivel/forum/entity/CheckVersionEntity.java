/*
 * Keeps the version details in the nested VersionInfoEntity; the outer class holds no fields of
 * its own.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class CheckVersionEntity implements Serializable {

    /**
     * Filled one field at a time through setters, so each field is null or 0 until set.
     */
    public static class VersionInfoEntity implements Serializable {

        private String url;
        private String content;
        private String version_name;
        /**
         * Kept as a string, not a boolean, so whoever reads it decides what it means.
         */
        private String force_upgrade_reminder;
        /**
         * 0 when never set; no range is checked here.
         */
        private int reminder_frequency;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }

        public void setReminder_frequency(int reminder_frequency) {
            this.reminder_frequency = reminder_frequency;
        }
    }
}
