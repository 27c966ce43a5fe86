/*
 * The outer class holds no state; DataEntity wraps a list of InformEntity notices, each with an
 * int type, an int apply_id and content, action and time strings. getList returns the stored list
 * itself, not a copy, and it is null until setList runs.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;
import java.util.List;

public class GroupInformEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private List<InformEntity> list;

        public List<InformEntity> getList() {
            return list;
        }

        public void setList(List<InformEntity> list) {
            this.list = list;
        }

        /** One notice of the user's groups; type 1 is an application to join that the user may review (apply_id). */
        public static class InformEntity implements Serializable {

            private int type;
            /**
             * apply_id is 0 when never set, so 0 can't be told apart from a missing id.
             */
            private int apply_id;
            private String content;
            /**
             * action and content are independent Strings; the class does not interpret either.
             */
            private String action;
            /**
             * time stays an unparsed String.
             */
            private String time;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getApply_id() {
                return apply_id;
            }

            public void setApply_id(int apply_id) {
                this.apply_id = apply_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
