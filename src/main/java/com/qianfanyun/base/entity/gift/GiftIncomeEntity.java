/*
 * Outer class with no members of its own. Its DataEntity pairs two GiftIncomeDetailEntity values,
 * cash and gold, which stay null until set and are returned unchanged by their getters.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftIncomeEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private GiftIncomeDetailEntity cash;
        private GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public void setCash(GiftIncomeDetailEntity cash) {
            this.cash = cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }

        public void setGold(GiftIncomeDetailEntity gold) {
            this.gold = gold;
        }
    }
}
