package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class MyWalletDetailEntity implements Serializable {

    public static class MyWalletDetailData implements Serializable {

        private String encourage_desc;
        private String encourage_coin;
        private String tips;
        private String gold_store_name;
        private String gold_url;
        private String store_url;
        private String encourage_transfer_url;
        private String gold_name;
        private String balance;
        private String gold;
        private int buy_gold;
        private int cash;
        private int charge;
        private int show_store_entry;
        private String record;
        private int open_tbk;
        private String tbk_name;
        private String tbk_today_profit;
        private String tbk_url;
        private int tips_type;

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public String getTips() {
            return tips;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public String getStore_url() {
            return store_url;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public String getGold_name() {
            return gold_name;
        }

        public String getBalance() {
            return balance;
        }

        public String getGold() {
            return gold;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public int getCharge() {
            return charge;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public String getRecord() {
            return record;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        public int getTips_type() {
            return tips_type;
        }
    }
}
