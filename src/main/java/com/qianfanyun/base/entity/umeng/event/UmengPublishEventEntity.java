/*
 * Holds the values of one publish action under uM_Key_ names, all of them Strings, including the
 * picture count, the video flag, the video length and the submit date. Getters exist only for
 * content ID, type and forum. The rest are setter-only and carried in the object's fields, which
 * Java serialization writes regardless.
 */
package com.qianfanyun.base.entity.umeng.event;

import java.io.Serializable;

public class UmengPublishEventEntity implements Serializable {

    /**
     * Unlike UmengContentDetailEntity, this field ends in upper-case ID and the picture count is a
     * String rather than an int. Values copied between the two beans need case-exact names and a
     * conversion for the count.
     */
    private String uM_Key_Content_ID;
    private String uM_Key_Content_Type;
    private String uM_Key_Content_Forum;
    /**
     * Kept as text, so a count such as 3 must be passed as "3"; no parsing or check happens here.
     */
    private String uM_Key_Content_Picnum;
    private String uM_Key_Content_Include_Video;
    private String uM_Key_User_Level;
    private String uM_Key_Submit_Date;
    private String uM_Key_Content_Talk;
    private String uM_Key_Content_Video_length;
    private String uM_Key_Content_Details;

    public String getUM_Key_Content_ID() {
        return uM_Key_Content_ID;
    }

    public void setUM_Key_Content_ID(String uM_Key_Content_ID) {
        this.uM_Key_Content_ID = uM_Key_Content_ID;
    }

    public String getUM_Key_Content_Type() {
        return uM_Key_Content_Type;
    }

    public void setUM_Key_Content_Type(String uM_Key_Content_Type) {
        this.uM_Key_Content_Type = uM_Key_Content_Type;
    }

    public String getUM_Key_Content_Forum() {
        return uM_Key_Content_Forum;
    }

    public void setUM_Key_Content_Forum(String uM_Key_Content_Forum) {
        this.uM_Key_Content_Forum = uM_Key_Content_Forum;
    }

    public void setUM_Key_Content_Picnum(String uM_Key_Content_Picnum) {
        this.uM_Key_Content_Picnum = uM_Key_Content_Picnum;
    }

    public void setUM_Key_Content_Include_Video(String uM_Key_Content_Include_Video) {
        this.uM_Key_Content_Include_Video = uM_Key_Content_Include_Video;
    }

    public void setUM_Key_User_Level(String uM_Key_User_Level) {
        this.uM_Key_User_Level = uM_Key_User_Level;
    }

    public void setUM_Key_Submit_Date(String uM_Key_Submit_Date) {
        this.uM_Key_Submit_Date = uM_Key_Submit_Date;
    }

    public void setUM_Key_Content_Talk(String uM_Key_Content_Talk) {
        this.uM_Key_Content_Talk = uM_Key_Content_Talk;
    }

    public void setUM_Key_Content_Video_length(String uM_Key_Content_Video_length) {
        this.uM_Key_Content_Video_length = uM_Key_Content_Video_length;
    }

    public void setUM_Key_Content_Details(String uM_Key_Content_Details) {
        this.uM_Key_Content_Details = uM_Key_Content_Details;
    }

    /**
     * Declared last but an ordinary field like the rest; it is a String here, while the detail
     * bean's user id is an int.
     */
    private String uM_Key_User_ID;

    public void setUM_Key_User_ID(String uM_Key_User_ID) {
        this.uM_Key_User_ID = uM_Key_User_ID;
    }
}
