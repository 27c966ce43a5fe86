/*
 * The outer class is empty. DataBean holds sum and num as strings plus a list of ListBean entries.
 * Each entry has a title, time, read_amt, state, an int type and a direct string. Because sum and
 * num are strings, any total must be parsed by the caller. Nothing here checks that sum matches
 * the entries in list. The list getter returns the stored list, which is null until set.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

public class RedPacketShareEntity implements Serializable {

    public static class DataBean implements Serializable {

        private String sum;
        private String num;
        private List<ListBean> list;

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested inside DataBean, so code outside refers to it as
         * RedPacketShareEntity.DataBean.ListBean.
         */
        public static class ListBean implements Serializable {

            private String title;
            private String time;
            private String read_amt;
            /**
             * A string, unlike the int type beside it; nothing here limits its values.
             */
            private String state;
            private int type;
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRead_amt() {
                return read_amt;
            }

            public void setRead_amt(String read_amt) {
                this.read_amt = read_amt;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
