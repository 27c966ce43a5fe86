/*
 * Holds a float money, two int counts (num and packetCount), a message and a wish. packetCount and
 * wish can be written here but have no getters.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

public class RedPacketMoneyNumEntity implements Serializable {

    /**
     * Float, so decimal amounts such as 0.1 are stored only approximately.
     */
    private float money;
    private int num;
    private String msg;
    private int packetCount;
    private String wish;

    /**
     * Sets only money, packetCount and msg; num stays 0 and wish stays null until their setters
     * run. For example, new RedPacketMoneyNumEntity(5.0f, 3, "hi") still leaves getNum() at 0.
     */
    public RedPacketMoneyNumEntity(float money, int packetCount, String msg) {
        this.money = money;
        this.packetCount = packetCount;
        this.msg = msg;
    }

    public RedPacketMoneyNumEntity() {
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }
}
