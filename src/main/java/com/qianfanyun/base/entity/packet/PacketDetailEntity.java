/*
 * Describes one red packet and the rows shown for it. It holds avatar and username, a message,
 * amounts, read limits, status flags and a list of UsersBean rows. Each UsersBean works out its
 * layout resource from its type field in getItemType, so whatever renders the list can ask each
 * row which layout id to use. The class imports the app's R class, so it compiles only inside that
 * app module. needRead (a boolean) and need_read (a string) are separate fields; setting one never
 * changes the other.
 */
package com.qianfanyun.base.entity.packet;

import com.belrivel.forum.R;

import java.io.Serializable;
import java.util.List;

public class PacketDetailEntity implements Serializable {

    private boolean needRead;
    private String avatar;
    private String username;
    /**
     * Primitive boolean, false when never set.
     */
    private boolean expire;
    private int source;
    private int type;
    private int sourceid;
    private String msg;
    private int user_id;
    /**
     * Amounts and limits are kept as strings, so no rounding or currency arithmetic happens here.
     */
    private String read_amt;
    private int status;
    private String read_time_max;
    private String need_read;
    private String amt;
    /**
     * Null until set; the getter returns the stored list itself, so edits to it change this
     * record.
     */
    private List<PacketDetailEntity.UsersBean> user_list;

    public boolean isNeedRead() {
        return needRead;
    }

    public void setNeedRead(boolean needRead) {
        this.needRead = needRead;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRead_amt() {
        return read_amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRead_time_max() {
        return read_time_max;
    }

    public void setRead_time_max(String read_time_max) {
        this.read_time_max = read_time_max;
    }

    public String getNeed_read() {
        return need_read;
    }

    public void setNeed_read(String need_read) {
        this.need_read = need_read;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public List<PacketDetailEntity.UsersBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<PacketDetailEntity.UsersBean> user_list) {
        this.user_list = user_list;
    }

    /**
     * Holds only an int type, 0 when unset.
     */
    public static class User_listEntity implements Serializable {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One row of the detail list. Its type field decides which layout the row uses.
     */
    public static class UsersBean implements Serializable {

        private int itemType;
        private String package_summary;
        private String avatar;
        private String nickname;
        private String time;
        private int lucky;
        /**
         * A string here, while the outer class keeps user_id as an int, so comparing the two needs
         * a conversion.
         */
        private String user_id;
        private String package_bottom;

        /**
         * Computes the layout id from type on every call. Type 1 gives
         * item_packet_detail_item_heard, type 2 gives item_packet_detail_item_bottom, and any
         * other value, such as 0, 3 or -1, gives item_packet_detail. For example, after setType(2)
         * it returns R.layout.item_packet_detail_item_bottom.
         */
        public int getItemType() {
            return type == 1 ? R.layout.item_packet_detail_item_heard : type == 2 ? R.layout.item_packet_detail_item_bottom : R.layout.item_packet_detail;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getPackage_summary() {
            return package_summary;
        }

        public void setPackage_summary(String package_summary) {
            this.package_summary = package_summary;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getLucky() {
            return lucky;
        }

        public void setLucky(int lucky) {
            this.lucky = lucky;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPackage_bottom() {
            return package_bottom;
        }

        public void setPackage_bottom(String package_bottom) {
            this.package_bottom = package_bottom;
        }

        /** The amount this user got. */
        private String amt;

        public String getAmt(boolean isNeedRead) {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        /** The row's kind, which gives its layout: 0 a user and the share they got, 1 a summary, 2 the bottom note. */
        private int type;

        public int getType() {
            return type;
        }

        /**
         * Because the layout is derived on each call, changing type here also changes what
         * getItemType returns afterwards.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
