/*
 * Serializable record of one gift event: an id, a room_id, a send_user of type userBean, a
 * send_hint, a cover and a num count held as a String.
 */
package com.belrivel.forum.entity.live;

import java.io.Serializable;

public class LiveGiftEntity implements Serializable {

    private int id;
    private String room_id;
    /**
     * Stays null until set, so calls made through getSend_user need a null check.
     */
    private userBean send_user;
    private String send_hint;
    private String cover;
    /**
     * A String, so summing gift counts needs parsing first.
     */
    private String num;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public userBean getSend_user() {
        return send_user;
    }

    public void setSend_user(userBean send_user) {
        this.send_user = send_user;
    }

    public String getSend_hint() {
        return send_hint;
    }

    public void setSend_hint(String send_hint) {
        this.send_hint = send_hint;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
