/*
 * Configuration the publish page loads before editing: board name and topic types, selectable show
 * ranges, reward and paid-reading steps, notices, and a publish permission with its error text.
 * PublishForumPageData.getShow_range_Name reads show_range through ForumPublishDataManager, so
 * range names only resolve once this object has been loaded there.
 */
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import java.io.Serializable;
import java.util.List;

public class PublishInitConfig implements Serializable {

    public String qiniu_prefix;
    public String forum_name;
    /**
     * Same ThemeTypeEntity type that PublishForumPageData checks to decide whether a topic type
     * must be chosen.
     */
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    public String edit_url;
    public String smile_prefix;
    public PayRead pay_read;
    /**
     * Int permission flag; allow_publish_err carries the matching text.
     */
    public int allow_publish;
    public String allow_publish_err;
    public Tips tips;
    /**
     * Reward choices, each a RewardStepBean with its own isSelect flag.
     */
    public List<RewardStepBean> reward_step;

    /** Paid reading: whether it is open (1 or 2), allowed to this user, a paid group exists, and its fee steps. */
    public static class PayRead implements Serializable {
        private int open;
        private int allow;
        private int group_exists;
        /**
         * Each FeeStep carries its own selected flag.
         */
        private List<FeeStep> fee_step;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public int getGroup_exists() {
            return group_exists;
        }

        public void setGroup_exists(int group_exists) {
            this.group_exists = group_exists;
        }

        public List<FeeStep> getFee_step() {
            return fee_step;
        }

        public void setFee_step(List<FeeStep> fee_step) {
            this.fee_step = fee_step;
        }
    }

    /** The publish and anonymous-publish notices, whether each is allowed (_can) and whether it costs (_need_pay, 1). */
    public static class Tips implements Serializable {
        public String anonymity;
        public int anonymity_can;
        public int anonymity_need_pay;
        public String publish;
        public int publish_can;
        public int publish_need_pay;
    }
}
