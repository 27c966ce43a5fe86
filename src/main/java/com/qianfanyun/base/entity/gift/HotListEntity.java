package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class HotListEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private List<GiftHotListEntity> rank;
        private String hot_king;
        private GiftHotListEntity user_send;

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public String getHot_king() {
            return hot_king;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }
    }
}
