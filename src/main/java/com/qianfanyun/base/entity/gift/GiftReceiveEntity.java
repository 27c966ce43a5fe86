/*
 * Received-gift summary. DataEntity holds two convert flags, a gift count, a pay flag, cash and
 * gold amounts as strings, and a log of GiftRecordEntity entries. All access is plain get and set
 * on private fields: the ints default to 0, and the strings and the log default to null until set.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftReceiveEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * Int flags, one for each currency; nothing here ties them to the cash and gold amounts.
         */
        private int cash_convert;
        private int gold_convert;
        private String gifts_num;
        private int pay_enable;
        private String cash;
        private String gold;
        /**
         * Same GiftRecordEntity type that GiftSendEntity keeps in its own log.
         */
        private List<GiftRecordEntity> log;

        public int getCash_convert() {
            return cash_convert;
        }

        public void setCash_convert(int cash_convert) {
            this.cash_convert = cash_convert;
        }

        public int getGold_convert() {
            return gold_convert;
        }

        public void setGold_convert(int gold_convert) {
            this.gold_convert = gold_convert;
        }

        public String getGifts_num() {
            return gifts_num;
        }

        public void setGifts_num(String gifts_num) {
            this.gifts_num = gifts_num;
        }

        public int getPay_enable() {
            return pay_enable;
        }

        public void setPay_enable(int pay_enable) {
            this.pay_enable = pay_enable;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }
    }
}
