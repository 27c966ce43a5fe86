/*
 * Holds nothing itself; the nested NoticeEntityData pairs an int number with a string txt, which
 * are 0 and null until set.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class NoticeEntity implements Serializable {

    public static class NoticeEntityData implements Serializable {

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
