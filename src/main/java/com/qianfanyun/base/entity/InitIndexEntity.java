/*
 * Holds the site-wide settings as one flat Serializable object with a getter and setter per field.
 * Three nested types hold the grouped values: ForbidVideoBean for forbid_video, White_domainEntity
 * for white_domain, and WhiteDomain, which only hosts the Confirm type that White_domainEntity
 * lists. No method reads or combines two fields, so every rule about how fields relate lives with
 * the callers. Int and float fields read 0 and object fields read null until they are set. Because
 * the class is Serializable, whatever it holds must serialize too, including the QfAdEntity items
 * of share_layer_top_ad.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class InitIndexEntity implements Serializable {

    private String img_referer;
    /**
     * An int code, 0 when unset. PowerfulSearchUtils.searchMode holds the copy the search works
     * from, so changing this type or its meaning affects both places.
     */
    private int search_mode;
    private int subject_start_ad_show_again_time;
    /**
     * video_upload_max_filesize is an int while img_compress_max_filesize is a float, so only the
     * image limit can hold a fraction. Neither carries a unit in this class.
     */
    private int video_upload_max_filesize;
    private float img_compress_max_filesize;
    /**
     * side_compress_rate and forum_compress_rate are Strings, not numbers. Any code that uses them
     * as rates must parse them and handle null, empty or non-numeric text.
     */
    private String side_compress_rate;
    private int create_side_need_tag;
    private int publish_mode;
    private String admin_username;
    private int layer_ad_show_again_time;
    /**
     * start_ad_show_again and start_ad_show_again_time differ only by the suffix but are separate
     * ints with separate accessors. subject_start_ad_show_again_time and layer_ad_show_again_time
     * are separate again. Check which getter a caller uses before changing one of them.
     */
    private int start_ad_show_again;
    private String default_fname;
    /**
     * default_fname, default_fid and default_fid_type are Strings, while default_fid_issort is an
     * int. Because default_fid is a String, comparing it with an int id needs a conversion first.
     */
    private String default_fid;
    private String default_fid_type;
    private int default_fid_issort;
    private String default_feedback_direct;
    private int self_select;
    private int information_is_show_call;
    private int follow_feed_recommend;
    private String share_word;
    /**
     * share_word and share_host are Strings kept exactly as given. Nothing here joins share_host
     * into a URL or checks its form.
     */
    private String share_host;
    private String setting_mode;
    private String bbs_post_tip;
    /**
     * bbs_upload_num is an int with no bound enforced here, so a caller using it as a limit should
     * expect 0 when the value is unset.
     */
    private int bbs_upload_num;
    private String red_package_rank_url;
    private String retrieve_password_tip;
    private String guide_reply_tip;
    private String admin_icon;
    private String admin_easemob_account;
    /**
     * admin_uid is an int while admin_username, admin_icon and admin_easemob_account are Strings.
     * Each is set on its own, so nothing keeps the four in step.
     */
    private int admin_uid;
    private int package_share_status;
    /**
     * open_site is an int and close_site_tip the String beside it. This class does not tie the
     * two, so the tip may be set whatever open_site holds.
     */
    private int open_site;
    private String close_site_tip;
    private int open_national;
    private String default_national_prefix;
    private String default_national_country;
    /**
     * The open_* ints here and below (open_pay, open_buy_gold, open_reward, open_phone_reg,
     * open_hide_poster_content, open_share_poster, open_radar) are independent. None is derived
     * from another, and each reads 0 when unset.
     */
    private int open_pay;
    private int open_buy_gold;
    private int open_reward;
    private int chat_group_create;
    /**
     * A List of QfAdEntity that is null when unset, not empty, so callers check for null before
     * looping.
     */
    private List<QfAdEntity> share_layer_top_ad;
    private int open_phone_reg;
    /**
     * title_must and tag_limit are plain ints with no range check here, and both read 0 when the
     * data leaves them out.
     */
    private int title_must;
    private int tag_limit;
    private int open_hide_poster_content;
    private int open_share_poster;
    private String search_url;
    private String rename_card_url;
    /**
     * Null until set, so a chain such as getForbid_video().getBbs() needs a null check first.
     * ForbidVideoBean keeps side, bbs and friend as separate ints.
     */
    private InitIndexEntity.ForbidVideoBean forbid_video;
    private int start_ad_show_again_time;
    private String forum_compress_rate;
    /**
     * gold_url and gold_name are Strings set apart from open_buy_gold, so any one of them may be
     * present while the others are not.
     */
    private String gold_url;
    private String gold_name;
    private String wallet_notice_url;
    private int open_radar;
    private String today_hot_account;
    /**
     * Null until set. Its silence list holds plain Strings, while confirm holds
     * WhiteDomain.Confirm items that each carry a domain with a name and content.
     */
    private InitIndexEntity.White_domainEntity white_domain;
    /**
     * A List of Strings that is null when unset. Nothing here removes duplicates or checks the
     * entries.
     */
    private List<String> hijack_hosts;
    private int in_review;
    /**
     * A String, not an int, so a caller that needs a number must parse it and handle text that is
     * not one.
     */
    private String umeng_login_num;
    private int use_x5_core;
    /**
     * is_open_rename is an int kept apart from rename_card_url, so the URL may be set whatever
     * this value is.
     */
    private int is_open_rename;

    public String getImg_referer() {
        return img_referer;
    }

    public void setImg_referer(String img_referer) {
        this.img_referer = img_referer;
    }

    public int getSearch_mode() {
        return search_mode;
    }

    public void setSearch_mode(int search_mode) {
        this.search_mode = search_mode;
    }

    public int getSubject_start_ad_show_again_time() {
        return subject_start_ad_show_again_time;
    }

    public void setSubject_start_ad_show_again_time(int subject_start_ad_show_again_time) {
        this.subject_start_ad_show_again_time = subject_start_ad_show_again_time;
    }

    public int getVideo_upload_max_filesize() {
        return video_upload_max_filesize;
    }

    public void setVideo_upload_max_filesize(int video_upload_max_filesize) {
        this.video_upload_max_filesize = video_upload_max_filesize;
    }

    public float getImg_compress_max_filesize() {
        return img_compress_max_filesize;
    }

    public void setImg_compress_max_filesize(float img_compress_max_filesize) {
        this.img_compress_max_filesize = img_compress_max_filesize;
    }

    public String getSide_compress_rate() {
        return side_compress_rate;
    }

    public void setSide_compress_rate(String side_compress_rate) {
        this.side_compress_rate = side_compress_rate;
    }

    public int getCreate_side_need_tag() {
        return create_side_need_tag;
    }

    public void setCreate_side_need_tag(int create_side_need_tag) {
        this.create_side_need_tag = create_side_need_tag;
    }

    public int getPublish_mode() {
        return publish_mode;
    }

    public void setPublish_mode(int publish_mode) {
        this.publish_mode = publish_mode;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public void setAdmin_username(String admin_username) {
        this.admin_username = admin_username;
    }

    public int getLayer_ad_show_again_time() {
        return layer_ad_show_again_time;
    }

    public void setLayer_ad_show_again_time(int layer_ad_show_again_time) {
        this.layer_ad_show_again_time = layer_ad_show_again_time;
    }

    public int getStart_ad_show_again() {
        return start_ad_show_again;
    }

    public void setStart_ad_show_again(int start_ad_show_again) {
        this.start_ad_show_again = start_ad_show_again;
    }

    public String getDefault_fname() {
        return default_fname;
    }

    public void setDefault_fname(String default_fname) {
        this.default_fname = default_fname;
    }

    public String getDefault_fid() {
        return default_fid;
    }

    public void setDefault_fid(String default_fid) {
        this.default_fid = default_fid;
    }

    public String getDefault_fid_type() {
        return default_fid_type;
    }

    public void setDefault_fid_type(String default_fid_type) {
        this.default_fid_type = default_fid_type;
    }

    public int getDefault_fid_issort() {
        return default_fid_issort;
    }

    public void setDefault_fid_issort(int default_fid_issort) {
        this.default_fid_issort = default_fid_issort;
    }

    public String getDefault_feedback_direct() {
        return default_feedback_direct;
    }

    public void setDefault_feedback_direct(String default_feedback_direct) {
        this.default_feedback_direct = default_feedback_direct;
    }

    public int getSelf_select() {
        return self_select;
    }

    public void setSelf_select(int self_select) {
        this.self_select = self_select;
    }

    public int getInformation_is_show_call() {
        return information_is_show_call;
    }

    public void setInformation_is_show_call(int information_is_show_call) {
        this.information_is_show_call = information_is_show_call;
    }

    public int getFollow_feed_recommend() {
        return follow_feed_recommend;
    }

    public void setFollow_feed_recommend(int follow_feed_recommend) {
        this.follow_feed_recommend = follow_feed_recommend;
    }

    public String getShare_word() {
        return share_word;
    }

    public void setShare_word(String share_word) {
        this.share_word = share_word;
    }

    public String getShare_host() {
        return share_host;
    }

    public void setShare_host(String share_host) {
        this.share_host = share_host;
    }

    public String getSetting_mode() {
        return setting_mode;
    }

    public void setSetting_mode(String setting_mode) {
        this.setting_mode = setting_mode;
    }

    public String getBbs_post_tip() {
        return bbs_post_tip;
    }

    public void setBbs_post_tip(String bbs_post_tip) {
        this.bbs_post_tip = bbs_post_tip;
    }

    public int getBbs_upload_num() {
        return bbs_upload_num;
    }

    public void setBbs_upload_num(int bbs_upload_num) {
        this.bbs_upload_num = bbs_upload_num;
    }

    public String getRed_package_rank_url() {
        return red_package_rank_url;
    }

    public void setRed_package_rank_url(String red_package_rank_url) {
        this.red_package_rank_url = red_package_rank_url;
    }

    public String getRetrieve_password_tip() {
        return retrieve_password_tip;
    }

    public void setRetrieve_password_tip(String retrieve_password_tip) {
        this.retrieve_password_tip = retrieve_password_tip;
    }

    public String getGuide_reply_tip() {
        return guide_reply_tip;
    }

    public void setGuide_reply_tip(String guide_reply_tip) {
        this.guide_reply_tip = guide_reply_tip;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }

    public void setAdmin_icon(String admin_icon) {
        this.admin_icon = admin_icon;
    }

    public String getAdmin_easemob_account() {
        return admin_easemob_account;
    }

    public void setAdmin_easemob_account(String admin_easemob_account) {
        this.admin_easemob_account = admin_easemob_account;
    }

    public int getAdmin_uid() {
        return admin_uid;
    }

    public void setAdmin_uid(int admin_uid) {
        this.admin_uid = admin_uid;
    }

    public int getPackage_share_status() {
        return package_share_status;
    }

    public void setPackage_share_status(int package_share_status) {
        this.package_share_status = package_share_status;
    }

    public int getOpen_site() {
        return open_site;
    }

    public void setOpen_site(int open_site) {
        this.open_site = open_site;
    }

    public String getClose_site_tip() {
        return close_site_tip;
    }

    public void setClose_site_tip(String close_site_tip) {
        this.close_site_tip = close_site_tip;
    }

    public int getOpen_national() {
        return open_national;
    }

    public void setOpen_national(int open_national) {
        this.open_national = open_national;
    }

    public String getDefault_national_prefix() {
        return default_national_prefix;
    }

    public void setDefault_national_prefix(String default_national_prefix) {
        this.default_national_prefix = default_national_prefix;
    }

    public String getDefault_national_country() {
        return default_national_country;
    }

    public void setDefault_national_country(String default_national_country) {
        this.default_national_country = default_national_country;
    }

    public int getOpen_pay() {
        return open_pay;
    }

    public void setOpen_pay(int open_pay) {
        this.open_pay = open_pay;
    }

    public int getOpen_buy_gold() {
        return open_buy_gold;
    }

    public void setOpen_buy_gold(int open_buy_gold) {
        this.open_buy_gold = open_buy_gold;
    }

    public int getOpen_reward() {
        return open_reward;
    }

    public void setOpen_reward(int open_reward) {
        this.open_reward = open_reward;
    }

    public int getChat_group_create() {
        return chat_group_create;
    }

    public void setChat_group_create(int chat_group_create) {
        this.chat_group_create = chat_group_create;
    }

    public List<QfAdEntity> getShare_layer_top_ad() {
        return share_layer_top_ad;
    }

    public void setShare_layer_top_ad(List<QfAdEntity> share_layer_top_ad) {
        this.share_layer_top_ad = share_layer_top_ad;
    }

    public int getOpen_phone_reg() {
        return open_phone_reg;
    }

    public void setOpen_phone_reg(int open_phone_reg) {
        this.open_phone_reg = open_phone_reg;
    }

    public int getTitle_must() {
        return title_must;
    }

    public void setTitle_must(int title_must) {
        this.title_must = title_must;
    }

    public int getTag_limit() {
        return tag_limit;
    }

    public void setTag_limit(int tag_limit) {
        this.tag_limit = tag_limit;
    }

    public int getOpen_hide_poster_content() {
        return open_hide_poster_content;
    }

    public void setOpen_hide_poster_content(int open_hide_poster_content) {
        this.open_hide_poster_content = open_hide_poster_content;
    }

    public int getOpen_share_poster() {
        return open_share_poster;
    }

    public void setOpen_share_poster(int open_share_poster) {
        this.open_share_poster = open_share_poster;
    }

    public String getSearch_url() {
        return search_url;
    }

    public void setSearch_url(String search_url) {
        this.search_url = search_url;
    }

    public String getRename_card_url() {
        return rename_card_url;
    }

    public void setRename_card_url(String rename_card_url) {
        this.rename_card_url = rename_card_url;
    }

    public InitIndexEntity.ForbidVideoBean getForbid_video() {
        return forbid_video;
    }

    public void setForbid_video(InitIndexEntity.ForbidVideoBean forbid_video) {
        this.forbid_video = forbid_video;
    }

    public int getStart_ad_show_again_time() {
        return start_ad_show_again_time;
    }

    public void setStart_ad_show_again_time(int start_ad_show_again_time) {
        this.start_ad_show_again_time = start_ad_show_again_time;
    }

    public String getForum_compress_rate() {
        return forum_compress_rate;
    }

    public void setForum_compress_rate(String forum_compress_rate) {
        this.forum_compress_rate = forum_compress_rate;
    }

    public String getGold_url() {
        return gold_url;
    }

    public void setGold_url(String gold_url) {
        this.gold_url = gold_url;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }

    public String getWallet_notice_url() {
        return wallet_notice_url;
    }

    public void setWallet_notice_url(String wallet_notice_url) {
        this.wallet_notice_url = wallet_notice_url;
    }

    public int getOpen_radar() {
        return open_radar;
    }

    public void setOpen_radar(int open_radar) {
        this.open_radar = open_radar;
    }

    public String getToday_hot_account() {
        return today_hot_account;
    }

    public void setToday_hot_account(String today_hot_account) {
        this.today_hot_account = today_hot_account;
    }

    public InitIndexEntity.White_domainEntity getWhite_domain() {
        return white_domain;
    }

    public void setWhite_domain(InitIndexEntity.White_domainEntity white_domain) {
        this.white_domain = white_domain;
    }

    public List<String> getHijack_hosts() {
        return hijack_hosts;
    }

    public void setHijack_hosts(List<String> hijack_hosts) {
        this.hijack_hosts = hijack_hosts;
    }

    public int getIn_review() {
        return in_review;
    }

    public void setIn_review(int in_review) {
        this.in_review = in_review;
    }

    public String getUmeng_login_num() {
        return umeng_login_num;
    }

    public void setUmeng_login_num(String umeng_login_num) {
        this.umeng_login_num = umeng_login_num;
    }

    public int getUse_x5_core() {
        return use_x5_core;
    }

    public void setUse_x5_core(int use_x5_core) {
        this.use_x5_core = use_x5_core;
    }

    public int getIs_open_rename() {
        return is_open_rename;
    }

    public void setIs_open_rename(int is_open_rename) {
        this.is_open_rename = is_open_rename;
    }

    /**
     * Three ints, side, bbs and friend, each 0 until set. The class holds no other state.
     */
    public static class ForbidVideoBean implements Serializable {

        private int side;
        private int bbs;
        private int friend;

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public int getBbs() {
            return bbs;
        }

        public void setBbs(int bbs) {
            this.bbs = bbs;
        }

        public int getFriend() {
            return friend;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }
    }

    /**
     * Has no fields of its own and only hosts Confirm, which White_domainEntity refers to as
     * InitIndexEntity.WhiteDomain.Confirm.
     */
    public static class WhiteDomain implements Serializable {

        /**
         * Three Strings, domain, name and content, each null until set. Nothing checks that domain
         * holds a well-formed host.
         */
        public static class Confirm implements Serializable {

            private String domain;

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Holds the two lists of white_domain: silence as plain Strings and confirm as Confirm
     * objects. Both are null until set, not empty.
     */
    public static class White_domainEntity implements Serializable {

        private List<String> silence;
        private List<InitIndexEntity.WhiteDomain.Confirm> confirm;

        public List<String> getSilence() {
            return silence;
        }

        public void setSilence(List<String> silence) {
            this.silence = silence;
        }

        public List<InitIndexEntity.WhiteDomain.Confirm> getConfirm() {
            return confirm;
        }

        public void setConfirm(List<InitIndexEntity.WhiteDomain.Confirm> confirm) {
            this.confirm = confirm;
        }
    }

    /** How the register page asks for the image captcha: 1 never, otherwise as the captcha request answers. */
    private int image_verify_mode;

    public int getImage_verify_mode() {
        return image_verify_mode;
    }

    public void setImage_verify_mode(int image_verify_mode) {
        this.image_verify_mode = image_verify_mode;
    }

    /** The share dialog's style, from the site settings (share_style). */
    private int share_style;

    public int getShare_style() {
        return share_style;
    }

    public void setShare_style(int share_style) {
        this.share_style = share_style;
    }
}
