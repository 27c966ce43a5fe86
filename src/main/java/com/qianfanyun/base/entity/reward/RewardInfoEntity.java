/*
 * Nests reward settings two levels deep: the top holds a user part and a reward part, and the
 * reward part holds a gold part and a cash part of the same shape, an is_open int and a step
 * array. Nothing links the parts and any of them can be null. A reader must check each level, for
 * example getReward() and then getGold(), before calling getStep().
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

public class RewardInfoEntity implements Serializable {

    private RewardInfoEntity.RewradUserInfoEntity user;
    private RewardInfoEntity.RewardOtherInfoEntity reward;

    public RewardInfoEntity.RewradUserInfoEntity getUser() {
        return user;
    }

    public void setUser(RewardInfoEntity.RewradUserInfoEntity user) {
        this.user = user;
    }

    public RewardInfoEntity.RewardOtherInfoEntity getReward() {
        return reward;
    }

    public void setReward(RewardInfoEntity.RewardOtherInfoEntity reward) {
        this.reward = reward;
    }

    /**
     * Groups the gold and cash settings; both start null and are set independently of each other.
     */
    public static class RewardOtherInfoEntity implements Serializable {

        private RewardInfoEntity.RewardOtherInfoEntity.GoldEntity gold;
        private RewardInfoEntity.RewardOtherInfoEntity.CashEntity cash;

        public RewardInfoEntity.RewardOtherInfoEntity.GoldEntity getGold() {
            return gold;
        }

        public void setGold(RewardInfoEntity.RewardOtherInfoEntity.GoldEntity gold) {
            this.gold = gold;
        }

        public RewardInfoEntity.RewardOtherInfoEntity.CashEntity getCash() {
            return cash;
        }

        public void setCash(RewardInfoEntity.RewardOtherInfoEntity.CashEntity cash) {
            this.cash = cash;
        }

        /**
         * Has the same shape as GoldEntity but is a separate class, so one can't be passed where
         * the other is expected.
         */
        public static class CashEntity implements Serializable {

            /**
             * An int rather than a boolean, left at 0 when never set; nothing in this class
             * interprets the value.
             */
            private int is_open;
            /**
             * Stored and returned by reference, so edits to the array's elements are seen by every
             * holder of this object.
             */
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }

        public static class GoldEntity implements Serializable {

            private int is_open;
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }
    }

    /**
     * Four independent strings that stay null until their setters run. The class name is spelled
     * as declared, and every reference must match it exactly.
     */
    public static class RewradUserInfoEntity implements Serializable {

        private String default_desc;
        private String default_placeholder_desc;
        private String avatar;
        private String username;

        public String getDefault_desc() {
            return default_desc;
        }

        public void setDefault_desc(String default_desc) {
            this.default_desc = default_desc;
        }

        public String getDefault_placeholder_desc() {
            return default_placeholder_desc;
        }

        public void setDefault_placeholder_desc(String default_placeholder_desc) {
            this.default_placeholder_desc = default_placeholder_desc;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
