package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftListEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private List<GiftDataEntity> items;
        private List<GiftHotListEntity> rank;
        private GiftHotListEntity user_send;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }
    }
}
