/*
 * Gift list response wrapper: DataEntity carries the gift items as GiftDataEntity, a ranking of
 * GiftHotListEntity rows, and one more GiftHotListEntity in user_send. The three fields are
 * independent, and nothing here keeps user_send in step with rank.
 */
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

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }
    }
}
