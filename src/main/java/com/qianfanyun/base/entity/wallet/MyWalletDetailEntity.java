/*
 * The outer class only namespaces MyWalletDetailData, which gathers a wallet's values in twenty
 * independent fields. These include amounts such as balance, gold and encourage_coin, display
 * names, several URL strings, and int switches such as buy_gold, cash, charge, show_store_entry
 * and open_tbk. No field is derived from another and every accessor is a plain get or set. A
 * caller that shows one entry must read its switch and its URL or name separately.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class MyWalletDetailEntity implements Serializable {

    public static class MyWalletDetailData implements Serializable {

        private String encourage_desc;
        private String encourage_coin;
        private String tips;
        private String gold_store_name;
        /**
         * The URL fields are stored as given; this class does no format check or encoding on them.
         */
        private String gold_url;
        private String store_url;
        private String encourage_transfer_url;
        private String gold_name;
        /**
         * Amounts are held as strings, not numbers, so comparing or summing balance and gold needs
         * parsing first, for example new BigDecimal(getBalance()). That parse throws on null or
         * non-numeric text.
         */
        private String balance;
        private String gold;
        /**
         * These switches are ints that default to 0, so a field missing from the input reads the
         * same as an explicit 0. No method here turns them into booleans.
         */
        private int buy_gold;
        private int cash;
        private int charge;
        private int show_store_entry;
        /**
         * record is a string with no paired int switch beside it, unlike the entries above.
         */
        private String record;
        /**
         * open_tbk is an int stored beside the three tbk_ strings, but the class doesn't tie them
         * together. tbk_name or tbk_url may be set while open_tbk is 0, and tbk_today_profit is
         * text rather than a number.
         */
        private int open_tbk;
        private String tbk_name;
        private String tbk_today_profit;
        private String tbk_url;
        /**
         * tips_type is an int kept apart from the tips text, and the class links them only by
         * name, so setting one never changes the other.
         */
        private int tips_type;

        public String getEncourage_desc() {
            return encourage_desc;
        }

        public void setEncourage_desc(String encourage_desc) {
            this.encourage_desc = encourage_desc;
        }

        public String getEncourage_coin() {
            return encourage_coin;
        }

        public void setEncourage_coin(String encourage_coin) {
            this.encourage_coin = encourage_coin;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getGold_store_name() {
            return gold_store_name;
        }

        public void setGold_store_name(String gold_store_name) {
            this.gold_store_name = gold_store_name;
        }

        public String getGold_url() {
            return gold_url;
        }

        public void setGold_url(String gold_url) {
            this.gold_url = gold_url;
        }

        public String getStore_url() {
            return store_url;
        }

        public void setStore_url(String store_url) {
            this.store_url = store_url;
        }

        public String getEncourage_transfer_url() {
            return encourage_transfer_url;
        }

        public void setEncourage_transfer_url(String encourage_transfer_url) {
            this.encourage_transfer_url = encourage_transfer_url;
        }

        public String getGold_name() {
            return gold_name;
        }

        public void setGold_name(String gold_name) {
            this.gold_name = gold_name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public int getBuy_gold() {
            return buy_gold;
        }

        public void setBuy_gold(int buy_gold) {
            this.buy_gold = buy_gold;
        }

        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public int getShow_store_entry() {
            return show_store_entry;
        }

        public void setShow_store_entry(int show_store_entry) {
            this.show_store_entry = show_store_entry;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public int getOpen_tbk() {
            return open_tbk;
        }

        public void setOpen_tbk(int open_tbk) {
            this.open_tbk = open_tbk;
        }

        public String getTbk_name() {
            return tbk_name;
        }

        public void setTbk_name(String tbk_name) {
            this.tbk_name = tbk_name;
        }

        public String getTbk_today_profit() {
            return tbk_today_profit;
        }

        public void setTbk_today_profit(String tbk_today_profit) {
            this.tbk_today_profit = tbk_today_profit;
        }

        public String getTbk_url() {
            return tbk_url;
        }

        public void setTbk_url(String tbk_url) {
            this.tbk_url = tbk_url;
        }

        public int getTips_type() {
            return tips_type;
        }

        public void setTips_type(int tips_type) {
            this.tips_type = tips_type;
        }
    }
}
