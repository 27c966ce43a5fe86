/*
 * Groups a list of attachments with a dateline string and a direct string in the nested
 * DataEntity; the outer class holds no state.
 */
package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.AttachesEntity;
import java.io.Serializable;
import java.util.List;

public class UserAlbumEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String dateline;
        /**
         * The setter keeps the given list, so the getter returns that same list object, or null
         * until set.
         */
        private List<AttachesEntity> attaches;
        private String direct;

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public List<AttachesEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<AttachesEntity> attaches) {
            this.attaches = attaches;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
