/*
 * Outer class with no members of its own. Its DataEntity stores a gift_back_str and a mall_url
 * string through setters.
 */
package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

public class JudgeNewGiftEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String gift_back_str;
        private String mall_url;

        public void setGift_back_str(String gift_back_str) {
            this.gift_back_str = gift_back_str;
        }

        public void setMall_url(String mall_url) {
            this.mall_url = mall_url;
        }
    }
}
