/*
 * Models one post in an info flow, together with what surrounds it: its text, reply and like lists
 * with their counts, share data, a user_id and nickname, attachments, a video, a retweet and the
 * to_id, to_type and to_url fields. Four nested classes (Like, Reply, RetweetEntity and
 * VideoEntity) hold the parts of those lists and sub-objects. Like the outer class, they are
 * Serializable, so the whole tree can go through Java serialization as long as the imported types
 * it references are serializable too. Every accessor is a plain field read or write.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiShareEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowPaiEntity implements Serializable {

    private int id;
    /**
     * reply_num is not computed from replies.size(). With 2 replies stored and reply_num set to
     * 10, getReply_num still returns 10, so code that adds a reply must update both fields.
     */
    private List<InfoFlowPaiEntity.Reply> replies;
    private int reply_num;
    private String content;
    /**
     * is_liked and like_num are likewise separate ints, and changing one does not touch the other.
     * Unlike InfoFlowPaiHotEntity, this class has no helper that turns is_liked into a boolean.
     */
    private int is_liked;
    private int like_num;
    /**
     * likes is declared as ArrayList rather than List, so setLikes accepts only an ArrayList and a
     * List from elsewhere has to be copied into one first. The getter returns that same instance.
     */
    private ArrayList<InfoFlowPaiEntity.Like> likes;
    private int user_id;
    private PaiShareEntity share;
    /**
     * textViewContent is a second String next to content. Nothing here derives one from the other,
     * so each must be set on its own.
     */
    private String textViewContent;
    private String share_url;
    private String share_img;
    private String nickname;
    private String direct;
    private int redpkg;
    /**
     * wxMiniProgram is a WxParams reference that is null unless set. Because it is a field of a
     * Serializable class, serializing this entity also tries to serialize it.
     */
    private WxParams wxMiniProgram;
    private int is_ad;
    private List<AttachesEntity> attaches;
    /**
     * to_id is a String while to_type is an int. The class does not check that to_type, to_id and
     * to_url agree with each other.
     */
    private String to_id;
    private int to_type;
    private String to_url;
    private InfoFlowPaiEntity.VideoEntity video;
    private InfoFlowPaiEntity.RetweetEntity retweet;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<InfoFlowPaiEntity.Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<InfoFlowPaiEntity.Reply> replies) {
        this.replies = replies;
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

    public void setContent(String content) {
        this.content = content;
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

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public String getTextViewContent() {
        return textViewContent;
    }

    public void setTextViewContent(String textViewContent) {
        this.textViewContent = textViewContent;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getRedpkg() {
        return redpkg;
    }

    public void setRedpkg(int redpkg) {
        this.redpkg = redpkg;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public int getTo_type() {
        return to_type;
    }

    public void setTo_type(int to_type) {
        this.to_type = to_type;
    }

    public String getTo_url() {
        return to_url;
    }

    public void setTo_url(String to_url) {
        this.to_url = to_url;
    }

    public InfoFlowPaiEntity.VideoEntity getVideo() {
        return video;
    }

    public void setVideo(InfoFlowPaiEntity.VideoEntity video) {
        this.video = video;
    }

    public InfoFlowPaiEntity.RetweetEntity getRetweet() {
        return retweet;
    }

    public void setRetweet(InfoFlowPaiEntity.RetweetEntity retweet) {
        this.retweet = retweet;
    }

    /**
     * One like entry, with a user id, an avatar String and a username. username is declared after
     * the accessors, but it is an ordinary field like the others.
     */
    public static class Like implements Serializable {

        private int user_id;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * One reply. All seven fields start at 0 or null and are filled through setters.
     */
    public static class Reply implements Serializable {

        private int id;
        private String nickname;
        private String reply_nickname;
        private int reply_user_id;
        private String content;
        private int reward_type;
        private int user_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }
    }

    /**
     * Holds only a direct String for a retweet. getRetweet on the outer class returns null until
     * setRetweet is called.
     */
    public static class RetweetEntity implements Serializable {

        private String direct;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }

    /**
     * Holds only the video url String. The outer video field is null until setVideo is called.
     */
    public static class VideoEntity implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
