/*
 * Ranking response wrapper: DataEntity holds the ranked GiftHotListEntity rows, a hot_king string
 * and a separate user_send row. It mirrors GiftListEntity.DataEntity, without the gift items and
 * with hot_king added.
 */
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

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }

        public String getHot_king() {
            return hot_king;
        }

        public void setHot_king(String hot_king) {
            this.hot_king = hot_king;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }
    }
}
