/*
 * Collects a forum post in progress: the title, summary, likes, emojis, images, tags, anonymity,
 * upload key, sort type, priority, type, rating, attachments, a picker view, a max count, a
 * location and an anchor view. Each field is read and written on its own through a get and set
 * pair, with no checks, defaults beyond Java's, or links between fields. Data values and live view
 * references share one object, so whoever holds a draft also keeps those views reachable.
 */
package app.forum.publish;

import android.view.View;
import android.widget.AdapterView;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;

import java.util.List;

public class ForumPostDraft {
    private String title;
    private String summary;
    /**
     * Like priority, type and maxCount, this starts at 0 until set, and rating starts at 0.0.
     */
    private int likes;
    /**
     * Every list field starts null rather than empty, so callers must null-check before iterating.
     */
    private List<Emojicon> emojis;
    private List<String> images;
    private List<String> tags;
    /**
     * False unless setAnonymous(true) is called.
     */
    private boolean anonymous;
    private ForumQiNiuKeyEntity uploadKey;
    private SortTypeEntity.DataBean sortType;
    private int priority;
    private int type;
    private double rating;
    private List<CommonAttachEntity> attachments;
    /**
     * Holds a live AdapterView and, with the anchor field, ties the draft to the views for as long
     * as the draft is kept.
     */
    private AdapterView<?> picker;
    /**
     * Only stored here, and nothing in this class caps the image, tag or attachment lists by it.
     */
    private int maxCount;
    private String location;
    private View anchor;

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change the draft
     * too.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPicker(AdapterView<?> picker) {
        this.picker = picker;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }


    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public SortTypeEntity.DataBean getSortType() {
        return sortType;
    }

    public List<CommonAttachEntity> getAttachments() {
        return attachments;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getLikes() {
        return likes;
    }

    public List<Emojicon> getEmojis() {
        return emojis;
    }

    public ForumQiNiuKeyEntity getUploadKey() {
        return uploadKey;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    public AdapterView<?> getPicker() {
        return picker;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public double getRating() {
        return rating;
    }

    public int getPriority() {
        return priority;
    }

    public String getLocation() {
        return location;
    }

    public View getAnchor() {
        return anchor;
    }

    public boolean getAnonymous() {
        return anonymous;
    }

    public void setSortType(SortTypeEntity.DataBean sortType) {
        this.sortType = sortType;
    }

    public void setAttachments(List<CommonAttachEntity> attachments) {
        this.attachments = attachments;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setEmojis(List<Emojicon> emojis) {
        this.emojis = emojis;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setUploadKey(ForumQiNiuKeyEntity uploadKey) {
        this.uploadKey = uploadKey;
    }

    /**
     * Stores the reference without copying, so adding to the caller's list after this call changes
     * getImages too.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
