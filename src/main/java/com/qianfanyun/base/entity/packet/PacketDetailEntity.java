package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

public class PacketDetailEntity implements Serializable {

    private boolean needRead;
    private String avatar;
    private String username;
    private boolean expire;
    private String source;
    private int type;
    private String sourceid;
    private String msg;
    private String user_id;
    private String read_amt;
    private int status;
    private String read_time_max;
    private String need_read;
    private String amt;
    private List<PacketDetailEntity.User_listEntity> user_list;

    public boolean isNeedRead() {
        return needRead;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public boolean isExpire() {
        return expire;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public String getSourceid() {
        return sourceid;
    }

    public String getMsg() {
        return msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRead_amt() {
        return read_amt;
    }

    public int getStatus() {
        return status;
    }

    public String getRead_time_max() {
        return read_time_max;
    }

    public String getNeed_read() {
        return need_read;
    }

    public String getAmt() {
        return amt;
    }

    public List<PacketDetailEntity.User_listEntity> getUser_list() {
        return user_list;
    }

    public static class User_listEntity implements Serializable {

        private int type;

        public int getType() {
            return type;
        }
    }

    public static class UsersBean implements Serializable {

        private String itemType;
        private String package_summary;
        private String avatar;
        private String nickname;
        private String time;
        private int lucky;
        private String user_id;
        private String package_bottom;

        public String getItemType() {
            return itemType;
        }

        public String getPackage_summary() {
            return package_summary;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public int getLucky() {
            return lucky;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getPackage_bottom() {
            return package_bottom;
        }

        public void getAmt(boolean arg0) {
        }
    }
}
