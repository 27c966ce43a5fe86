/*
 * Mirrors the skin config as nested plain beans. Base settings hold the start-ad logo text, the
 * login style and the guide images. Layout settings hold the bottom tab bar and the list of
 * modules. Other settings hold flags, copywriting, system, H5 and global-icon parts.
 * ConfigProvider.parse builds one of these and ConfigHelper reads the copywriting from it. The
 * code only stores and returns values: nothing is checked, and any object or list left out reads
 * null, so readers must allow for that. Unlike the beans in their own files, the nested classes
 * here do not implement Serializable.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.util.List;

/**
 * The layout and skin config (config.json in the skin package's assets, or the app's own default):
 * base_setting, layout_setting (the main tabs and their bar) and other_setting.
 */
public class Config {

    private Base_setting base_setting;
    private Layout_setting layout_setting;
    private Other_setting other_setting;

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
    }

    public Layout_setting getLayout_setting() {
        return layout_setting;
    }

    public void setLayout_setting(Layout_setting layout_setting) {
        this.layout_setting = layout_setting;
    }

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(Other_setting other_setting) {
        this.other_setting = other_setting;
    }

    /**
     * Groups three settings: the text for the start ad's bottom logo, the login style and the
     * guide images. Each reads null until set.
     */
    public static class Base_setting {
        private String app_start_ad_logo_bottom;
        private Login login;
        private App_guide_img app_guide_img;

        public String getApp_start_ad_logo_bottom() {
            return app_start_ad_logo_bottom;
        }

        public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
            this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
        }

        public Login getLogin() {
            return login;
        }

        public void setLogin(Login login) {
            this.login = login;
        }

        public App_guide_img getApp_guide_img() {
            return app_guide_img;
        }

        public void setApp_guide_img(App_guide_img app_guide_img) {
            this.app_guide_img = app_guide_img;
        }
    }

    /** The images of the guide that the first start shows. */
    public static class App_guide_img {
        /**
         * Starts as an empty array, so code that reads a fresh instance sees length 0 rather than
         * null. setStart_guide_normal(null) still stores null.
         */
        private String[] start_guide_normal = new String[0];

        public String[] getStart_guide_normal() {
            return start_guide_normal;
        }

        public void setStart_guide_normal(String[] start_guide_normal) {
            this.start_guide_normal = start_guide_normal;
        }
    }

    /**
     * Pairs the bottom bar's Tab with the modules, one per main tab in the order given. The
     * modules field is null until set, and the list is stored and returned as the same instance,
     * so changes made through the getter reach this config.
     */
    public static class Layout_setting {
        private Tab tab;
        private List<Module> modules;

        public Tab getTab() {
            return tab;
        }

        public void setTab(Tab tab) {
            this.tab = tab;
        }

        public List<Module> getModules() {
            return modules;
        }

        public void setModules(List<Module> modules) {
            this.modules = modules;
        }
    }

    /**
     * font_size_flag and share_red_packet_switch are plain ints that read 0 until set. The other
     * members are objects that read null until set. ConfigHelper's copywriting getters need this
     * object and its copywriting to be present.
     */
    public static class Other_setting {
        private int font_size_flag;
        private int share_red_packet_switch;
        private Copywriting copywriting;
        private SystemSetting system;
        private H5 h5;
        private Global_icon global_icon;

        public int getFont_size_flag() {
            return font_size_flag;
        }

        public void setFont_size_flag(int font_size_flag) {
            this.font_size_flag = font_size_flag;
        }

        public int getShare_red_packet_switch() {
            return share_red_packet_switch;
        }

        public void setShare_red_packet_switch(int share_red_packet_switch) {
            this.share_red_packet_switch = share_red_packet_switch;
        }

        public Copywriting getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(Copywriting copywriting) {
            this.copywriting = copywriting;
        }

        public SystemSetting getSystem() {
            return system;
        }

        public void setSystem(SystemSetting system) {
            this.system = system;
        }

        public H5 getH5() {
            return h5;
        }

        public void setH5(H5 h5) {
            this.h5 = h5;
        }

        public Global_icon getGlobal_icon() {
            return global_icon;
        }

        public void setGlobal_icon(Global_icon global_icon) {
            this.global_icon = global_icon;
        }
    }

    /** The site's own words for its features and the links of its terms. */
    public static class Copywriting {
        /**
         * Every name and text here is kept exactly as given. ConfigHelper hands out pai_name,
         * today_hot_name and anonymous straight from these fields.
         */
        private String topic_name;
        private String pai_name;
        private String today_hot_name;
        private String anonymous;
        private String male;
        private String female;
        private String male_god;
        private String female_god;
        /**
         * privacy_policy and service_provision_content are plain strings. Nothing here checks
         * whether they hold a link or text.
         */
        private String privacy_policy;
        private String service_provision_content;

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getPai_name() {
            return pai_name;
        }

        public void setPai_name(String pai_name) {
            this.pai_name = pai_name;
        }

        public String getToday_hot_name() {
            return today_hot_name;
        }

        public void setToday_hot_name(String today_hot_name) {
            this.today_hot_name = today_hot_name;
        }

        public String getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(String anonymous) {
            this.anonymous = anonymous;
        }

        public String getMale() {
            return male;
        }

        public void setMale(String male) {
            this.male = male;
        }

        public String getFemale() {
            return female;
        }

        public void setFemale(String female) {
            this.female = female;
        }

        public String getMale_god() {
            return male_god;
        }

        public void setMale_god(String male_god) {
            this.male_god = male_god;
        }

        public String getFemale_god() {
            return female_god;
        }

        public void setFemale_god(String female_god) {
            this.female_god = female_god;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(String privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public String getService_provision_content() {
            return service_provision_content;
        }

        public void setService_provision_content(String service_provision_content) {
            this.service_provision_content = service_provision_content;
        }
    }

    /** "system": sms_mode 1 sends the phone checks by SMS; backup_login_mode picks the login screen. */
    public static class SystemSetting {
        private int sms_mode;
        /**
         * Read and written only as an int. Which value picks which screen is decided by the code
         * that reads it.
         */
        private int backup_login_mode;

        public int getSms_mode() {
            return sms_mode;
        }

        public void setSms_mode(int sms_mode) {
            this.sms_mode = sms_mode;
        }

        public int getBackup_login_mode() {
            return backup_login_mode;
        }

        public void setBackup_login_mode(int backup_login_mode) {
            this.backup_login_mode = backup_login_mode;
        }
    }

    /**
     * Holds a single nav_style number, 0 until set. What each value means is decided by its
     * readers.
     */
    public static class H5 {
        private int nav_style;

        public int getNav_style() {
            return nav_style;
        }

        public void setNav_style(int nav_style) {
            this.nav_style = nav_style;
        }
    }
}
