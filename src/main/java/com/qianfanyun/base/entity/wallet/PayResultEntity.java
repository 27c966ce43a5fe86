/*
 * The nested PayResultData carries an int is_pay and an href string; the outer class and
 * PayResultWX declare no fields.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class PayResultEntity implements Serializable {

    public static class PayResultData implements Serializable {

        /**
         * Like any Java int field, is_pay reads 0 until setIs_pay runs.
         */
        private int is_pay;
        private String href;

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public static class PayResultWX implements Serializable {
        }
    }
}
