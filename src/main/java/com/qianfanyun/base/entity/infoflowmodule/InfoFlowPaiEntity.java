package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiShareEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowPaiEntity implements Serializable {

    private int id;
    private List<InfoFlowPaiEntity.Reply> replies;
    private int reply_num;
    private String content;
    private int is_liked;
    private int like_num;
    private ArrayList<InfoFlowPaiEntity.Like> likes;
    private int user_id;
    private PaiShareEntity share;
    private String textViewContent;
    private String share_url;
    private String share_img;
    private String nickname;
    private String direct;
    private int redpkg;
    private WxParams wxMiniProgram;
    private int is_ad;
    private List<AttachesEntity> attaches;
    private String to_id;
    private String to_type;
    private String to_url;
    private InfoFlowPaiEntity.VideoEntity video;
    private InfoFlowPaiEntity.RetweetEntity retweet;

    public int getId() {
        return id;
    }

    public List<InfoFlowPaiEntity.Reply> getReplies() {
        return replies;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getContent() {
        return content;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public ArrayList<InfoFlowPaiEntity.Like> getLikes() {
        return likes;
    }

    public void setLikes(ArrayList<InfoFlowPaiEntity.Like> likes) {
        this.likes = likes;
    }

    public int getUser_id() {
        return user_id;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public String getTextViewContent() {
        return textViewContent;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDirect() {
        return direct;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public String getTo_id() {
        return to_id;
    }

    public String getTo_type() {
        return to_type;
    }

    public String getTo_url() {
        return to_url;
    }

    public InfoFlowPaiEntity.VideoEntity getVideo() {
        return video;
    }

    public InfoFlowPaiEntity.RetweetEntity getRetweet() {
        return retweet;
    }

    public static class Like implements Serializable {

        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }

    public static class Reply implements Serializable {

        private String id;
        private String nickname;
        private String reply_nickname;
        private int reply_user_id;
        private String content;
        private String reward_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }
    }

    public static class RetweetEntity implements Serializable {

        private String direct;

        public String getDirect() {
            return direct;
        }
    }

    public static class VideoEntity implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
