package app.model.pai;

import com.belrivel.forum.entity.pai.PaiDetailsEntity;
import java.io.Serializable;

/**
 * A serializable bundle of what a pai detail screen shows: the author's nickname and avatar, the
 * like, reply and view counts, a score, a title and content, the latest reply and a page index
 * held as text.
 */
public class PaiDetailHolder implements Serializable {

    private String nickname;
    private int likeCount;
    private int replyCount;
    private int viewCount;
    private float score;
    private String avatarUrl;
    /**
     * The page index is held as text, not as a number.
     */
    private String pageIndex;
    private String title;
    private String content;
    /**
     * The latest reply is kept as the server's own reply entity, not copied into separate fields.
     */
    private PaiDetailsEntity.DataEntity.RepliesEntity latestReply;
    private String tag;

    /**
     * Sets only tag and nickname. The counts start at 0 and the score at 0.0 until their setters
     * run.
     */
    public PaiDetailHolder(String tag, String nickname) {
        this.tag = tag;
        this.nickname = nickname;
    }

    public PaiDetailHolder() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PaiDetailsEntity.DataEntity.RepliesEntity getLatestReply() {
        return latestReply;
    }

    public void setLatestReply(PaiDetailsEntity.DataEntity.RepliesEntity latestReply) {
        this.latestReply = latestReply;
    }

    /**
     * tag has a setter but no getter in this class.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
