/*
 * The outer class has no members and only namespaces DataEntity. DataEntity holds a total string
 * and a list of CashDetailData rows, each made of a num string and a time string.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftCashDetailEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * The total is a String and is not computed from list; nothing here sums the rows.
         */
        private String total;
        /**
         * Null until setList is called; getList returns the stored reference, so changes to that
         * list change this entity.
         */
        private List<GiftCashDetailEntity.DataEntity.CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<GiftCashDetailEntity.DataEntity.CashDetailData> getList() {
            return list;
        }

        public void setList(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
            this.list = list;
        }

        public static class CashDetailData implements Serializable {

            private String num;
            private String time;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
