/*
 * Wraps the nested record class, and the outer class holds no fields of its own.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class MyRewardBalanceEntity implements Serializable {

    /** One record of the reward list (reward/my-list): what it was for, the amount and when. */
    public static class MyRewardBalanceData implements Serializable {
        /**
         * All three fields are strings, so amount and date are stored as given without parsing,
         * and each reads null until its setter runs.
         */
        private String title;
        private String amount;
        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
