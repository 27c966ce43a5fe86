/*
 * One place with a name, an address string and a PointEntity holding x and y doubles. It also has
 * a hasSelected flag that starts false and changes only through setHasSelected.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class PoisEntity implements Serializable {

    /**
     * Null until setPoint runs, so getPoint().getX() needs a null check first.
     */
    private PoisEntity.PointEntity point;
    private String name;
    private String addr;
    private boolean hasSelected;

    public PoisEntity.PointEntity getPoint() {
        return point;
    }

    public void setPoint(PoisEntity.PointEntity point) {
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public static class PointEntity implements Serializable {

        /**
         * y is declared before x. Both are doubles that read 0.0 until set.
         */
        private double y;
        private double x;

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }
    }
}
