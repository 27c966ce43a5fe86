/*
 * The outer class only namespaces DataEntity, which carries a single int order_id that reads 0
 * until setOrder_id is called.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class CreateOrderEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
