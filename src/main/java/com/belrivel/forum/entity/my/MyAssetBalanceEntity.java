package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class MyAssetBalanceEntity implements Serializable {

    public static class MyAssetBalanceData implements Serializable {

        private String title;
        private String date;
        private String amount;
        private String balance;
        private String tips;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }

        public String getTips() {
            return tips;
        }

        public int getId() {
            return id;
        }
    }
}
