/*
 * Only the nested PayInfoData carries data (a name, an amount and a balance); the outer class
 * declares no fields of its own.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class PayInfoEntity implements Serializable {

    public static class PayInfoData implements Serializable {
        private String name;
        /**
         * Amount and balance are strings, so adding or comparing them means parsing first; both
         * stay null until set.
         */
        private String amount;
        private String balance;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
