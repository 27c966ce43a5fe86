/*
 * Holds one record in the nested data class: a title, a date, an amount, a balance, a tip and an
 * int id. The outer class has no fields of its own. Amount and balance are strings, so no
 * arithmetic happens here; any sum or comparison must parse them first.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class MyAssetBalanceEntity implements Serializable {

    public static class MyAssetBalanceData implements Serializable {

        private String title;
        private String date;
        private String amount;
        private String balance;
        private String tips;
        /**
         * id is a primitive int, so it reads 0 if never set.
         */
        private int id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
