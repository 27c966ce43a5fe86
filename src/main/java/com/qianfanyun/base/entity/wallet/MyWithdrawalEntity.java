package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class MyWithdrawalEntity implements Serializable {

    public static class MyWithdrawalData implements Serializable {

        private String max;
        private boolean min;
        private int fee;
        private int fee_min;
        private int fee_max;
        private String nickname;
        private String balance;
        private int pwd;
        private String tips;
        private int phone;
        private int is_wx;
        private int is_ali;
        private String account;
        private String ali_nickname;

        public String getMax() {
            return max;
        }

        public boolean getMin() {
            return min;
        }

        public int getFee() {
            return fee;
        }

        public int getFee_min() {
            return fee_min;
        }

        public int getFee_max() {
            return fee_max;
        }

        public String getNickname() {
            return nickname;
        }

        public String getBalance() {
            return balance;
        }

        public int getPwd() {
            return pwd;
        }

        public String getTips() {
            return tips;
        }

        public int getPhone() {
            return phone;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public int getIs_ali() {
            return is_ali;
        }

        public String getAccount() {
            return account;
        }

        public String getAli_nickname() {
            return ali_nickname;
        }
    }
}
