package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

public class RewardInfoEntity implements Serializable {

    private RewardInfoEntity.RewradUserInfoEntity user;
    private RewardInfoEntity.RewardOtherInfoEntity reward;

    public RewardInfoEntity.RewradUserInfoEntity getUser() {
        return user;
    }

    public RewardInfoEntity.RewardOtherInfoEntity getReward() {
        return reward;
    }

    public static class RewardOtherInfoEntity implements Serializable {

        private RewardInfoEntity.RewardOtherInfoEntity.GoldEntity gold;
        private RewardInfoEntity.RewardOtherInfoEntity.CashEntity cash;

        public RewardInfoEntity.RewardOtherInfoEntity.GoldEntity getGold() {
            return gold;
        }

        public RewardInfoEntity.RewardOtherInfoEntity.CashEntity getCash() {
            return cash;
        }

        public static class CashEntity implements Serializable {

            private int is_open;
            private String step;

            public int getIs_open() {
                return is_open;
            }

            public String getStep() {
                return step;
            }
        }

        public static class GoldEntity implements Serializable {

            private int is_open;
            private String step;

            public int getIs_open() {
                return is_open;
            }

            public String getStep() {
                return step;
            }
        }
    }

    public static class RewradUserInfoEntity implements Serializable {

        private String default_desc;
        private String default_placeholder_desc;
        private String avatar;
        private String username;

        public String getDefault_desc() {
            return default_desc;
        }

        public String getDefault_placeholder_desc() {
            return default_placeholder_desc;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }
}
