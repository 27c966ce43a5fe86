package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftReceiveEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int cash_convert;
        private int gold_convert;
        private String gifts_num;
        private int pay_enable;
        private String cash;
        private String gold;
        private List<GiftRecordEntity> log;

        public int getCash_convert() {
            return cash_convert;
        }

        public int getGold_convert() {
            return gold_convert;
        }

        public String getGifts_num() {
            return gifts_num;
        }

        public int getPay_enable() {
            return pay_enable;
        }

        public String getCash() {
            return cash;
        }

        public String getGold() {
            return gold;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }
    }
}
