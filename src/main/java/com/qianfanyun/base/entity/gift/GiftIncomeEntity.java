package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftIncomeEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private GiftIncomeDetailEntity cash;
        private GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }
    }
}
