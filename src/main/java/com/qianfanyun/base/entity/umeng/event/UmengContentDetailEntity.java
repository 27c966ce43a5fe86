/*
 * Holds one content item's detail values under uM_Key_ names: id, type, category, forum, talk and
 * details as strings, two long durations, a picture count and a user id. Only id, type and
 * category have getters. The other fields have setters only, and Java serialization still writes
 * them because they are ordinary non-transient fields.
 */
package com.qianfanyun.base.entity.umeng.event;

import java.io.Serializable;

public class UmengContentDetailEntity implements Serializable {

    private String uM_Key_Content_id;
    private String uM_Key_Content_Type;
    /**
     * Has a getter but no setter, so this class never assigns it and getUM_Key_Content_category
     * returns null on a fresh object.
     */
    private String uM_Key_Content_category;
    private String uM_Key_User_Level;
    private String uM_Key_Content_forum;
    /**
     * Both durations are longs that default to 0, and the class doesn't fix their unit.
     */
    private long uM_Key_Content_Video_Watch_Length;
    private long uM_Key_Hold_Duration;
    private String uM_Key_Content_talk;
    private String uM_Key_Content_details;
    private int uM_Key_Content_picnum;

    public String getUM_Key_Content_id() {
        return uM_Key_Content_id;
    }

    public void setUM_Key_Content_id(String uM_Key_Content_id) {
        this.uM_Key_Content_id = uM_Key_Content_id;
    }

    public String getUM_Key_Content_Type() {
        return uM_Key_Content_Type;
    }

    public void setUM_Key_Content_Type(String uM_Key_Content_Type) {
        this.uM_Key_Content_Type = uM_Key_Content_Type;
    }

    public String getUM_Key_Content_category() {
        return uM_Key_Content_category;
    }

    public void setUM_Key_User_Level(String uM_Key_User_Level) {
        this.uM_Key_User_Level = uM_Key_User_Level;
    }

    public void setUM_Key_Content_forum(String uM_Key_Content_forum) {
        this.uM_Key_Content_forum = uM_Key_Content_forum;
    }

    public void setUM_Key_Content_Video_Watch_Length(long uM_Key_Content_Video_Watch_Length) {
        this.uM_Key_Content_Video_Watch_Length = uM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Hold_Duration(long uM_Key_Hold_Duration) {
        this.uM_Key_Hold_Duration = uM_Key_Hold_Duration;
    }

    public void setUM_Key_Content_talk(String uM_Key_Content_talk) {
        this.uM_Key_Content_talk = uM_Key_Content_talk;
    }

    public void setUM_Key_Content_details(String uM_Key_Content_details) {
        this.uM_Key_Content_details = uM_Key_Content_details;
    }

    public void setUM_Key_Content_picnum(int uM_Key_Content_picnum) {
        this.uM_Key_Content_picnum = uM_Key_Content_picnum;
    }

    /**
     * Declared after the methods, but Java puts no order on members, so it behaves like the fields
     * above: an int that defaults to 0, with a setter only.
     */
    private int uM_Key_User_ID;

    public void setUM_Key_User_ID(int uM_Key_User_ID) {
        this.uM_Key_User_ID = uM_Key_User_ID;
    }
}
