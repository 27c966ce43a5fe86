/*
 * Wraps the nested greeting record, and the outer class holds no fields. The id is a primitive int
 * that reads 0 when unset, and the text is stored without trimming.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiHiEntity implements Serializable {

    /** A greeting the user can send (meet/hi list): its id (the notifytext_id of sayHi) and text. */
    public static class PaiHiData implements Serializable {

        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
