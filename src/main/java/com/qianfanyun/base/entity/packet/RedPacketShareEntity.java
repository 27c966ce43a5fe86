package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

public class RedPacketShareEntity implements Serializable {

    public static class DataBean implements Serializable {

        private String sum;
        private String num;
        private List<String> list;

        public String getSum() {
            return sum;
        }

        public String getNum() {
            return num;
        }

        public List<String> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String title;
            private String time;
            private String read_amt;
            private String state;
            private int type;
            private String direct;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getRead_amt() {
                return read_amt;
            }

            public String getState() {
                return state;
            }

            public int getType() {
                return type;
            }

            public String getDirect() {
                return direct;
            }
        }
    }
}
