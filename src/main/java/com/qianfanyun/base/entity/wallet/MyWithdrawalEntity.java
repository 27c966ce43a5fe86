/*
 * The outer class only namespaces MyWithdrawalData, which carries withdrawal limits and fees,
 * account and nickname strings, a tips text, and int values named pwd, phone, is_wx and is_ali.
 * All accessors are plain, so the caller must do any check of an amount against the limits or fee
 * bounds.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class MyWithdrawalEntity implements Serializable {

    public static class MyWithdrawalData implements Serializable {

        /**
         * max is a string while min is a double. A range check must parse max first, for example
         * Double.parseDouble(getMax()), which throws on null or non-numeric text. min reads 0.0
         * when unset.
         */
        private String max;
        private double min;
        /**
         * fee, fee_min and fee_max are ints that default to 0. Nothing here orders them, so
         * fee_min <= fee_max isn't enforced.
         */
        private int fee;
        private int fee_min;
        private int fee_max;
        private String nickname;
        private String balance;
        /**
         * pwd and phone are int values, not strings, and read 0 when never set; this class
         * attaches no meaning to them.
         */
        private int pwd;
        private String tips;
        private int phone;
        /**
         * is_wx and is_ali are independent ints, so both, one or neither may be non-zero.
         * ali_nickname is kept apart from is_ali and isn't cleared when is_ali is 0.
         */
        private int is_wx;
        private int is_ali;
        private String account;
        private String ali_nickname;

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public int getFee_min() {
            return fee_min;
        }

        public void setFee_min(int fee_min) {
            this.fee_min = fee_min;
        }

        public int getFee_max() {
            return fee_max;
        }

        public void setFee_max(int fee_max) {
            this.fee_max = fee_max;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getPwd() {
            return pwd;
        }

        public void setPwd(int pwd) {
            this.pwd = pwd;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getPhone() {
            return phone;
        }

        public void setPhone(int phone) {
            this.phone = phone;
        }

        public int getIs_wx() {
            return is_wx;
        }

        public void setIs_wx(int is_wx) {
            this.is_wx = is_wx;
        }

        public int getIs_ali() {
            return is_ali;
        }

        public void setIs_ali(int is_ali) {
            this.is_ali = is_ali;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAli_nickname() {
            return ali_nickname;
        }

        public void setAli_nickname(String ali_nickname) {
            this.ali_nickname = ali_nickname;
        }
    }
}
