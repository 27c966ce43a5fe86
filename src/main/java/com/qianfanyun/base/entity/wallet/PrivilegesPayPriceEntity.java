/*
 * A membership price list: PriceData pairs a list of PriceItem cards with an expire_time, and the
 * outer class itself declares no fields.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class PrivilegesPayPriceEntity implements Serializable {

    /** meet/vip-shop-view: the membership cards on sale and when the current membership ends. */
    public static class PriceData implements Serializable {
        /**
         * Null until setList runs; getList hands back this same list, so changes made through it
         * show here.
         */
        private List<PriceItem> list;
        /**
         * Kept as a string; nothing here parses or checks it as a date.
         */
        private String expire_time;

        public List<PriceItem> getList() {
            return list;
        }

        public void setList(List<PriceItem> list) {
            this.list = list;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }

    /** One card: type is what meet/vip-buy takes, the rest is shown on the card. */
    public static class PriceItem implements Serializable {
        /**
         * The only numeric field of a card; it reads 0 until setType runs.
         */
        private int type;
        private String name;
        /**
         * price, time and average_price are all strings, so any arithmetic on them, such as
         * comparing average_price across cards, needs parsing first.
         */
        private String price;
        private String time;
        private String average_price;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAverage_price() {
            return average_price;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }
    }
}
