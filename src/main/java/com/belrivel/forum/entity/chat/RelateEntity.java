/*
 * Empty outer class whose nested DataBean holds one int, relate, which reads 0 until set.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class RelateEntity implements Serializable {

    public static class DataBean implements Serializable {

        private int relate;

        public int getRelate() {
            return relate;
        }

        public void setRelate(int relate) {
            this.relate = relate;
        }
    }
}
