/*
 * Sent-gift response wrapper. DataEntity pairs the gift items, as GiftDataEntity, with a log of
 * GiftRecordEntity entries; both lists are null until set and are returned by reference.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftSendEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private List<GiftDataEntity> items;
        private List<GiftRecordEntity> log;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }
    }
}
