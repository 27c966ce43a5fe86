/*
 * Holds the left part of a module's top bar: a numeric option, an entrance and a back colour. The
 * entrance carries only a direct target. setLeft_option returns the object for chaining.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Left implements Serializable {

    private int left_option;
    private Left.Left_entranceEntity left_entrance;
    private String back_color;

    public int getLeft_option() {
        return left_option;
    }

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }

    public Left.Left_entranceEntity getLeft_entrance() {
        return left_entrance;
    }

    public void setLeft_entrance(Left.Left_entranceEntity left_entrance) {
        this.left_entrance = left_entrance;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }

    /**
     * Serializable like its outer class, so copyOf in Module.clone can copy a Left together with
     * its entrance.
     */
    public static class Left_entranceEntity implements Serializable {

        private String direct;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
