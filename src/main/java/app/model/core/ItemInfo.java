package app.model.core;

import java.io.Serializable;

/**
 * A serializable list item with general fields (name, subtitle, link, count, label) and ranking
 * fields (rank, avatar, hot, is_vip, hotKing).
 */
public class ItemInfo implements Serializable {

    private String name;
    private String subtitle;
    private String link;
    private int count;
    private String label;
    private String rank;
    private String avatar;
    private String hot;
    private int is_vip;
    private String hotKing;

    /**
     * Fills only the ranking fields. The general fields stay null, and count stays 0, until their
     * setters run.
     */
    public ItemInfo(String rank, String avatar, String hot, int is_vip, String hotKing) {
        this.rank = rank;
        this.avatar = avatar;
        this.hot = hot;
        this.is_vip = is_vip;
        this.hotKing = hotKing;
    }

    /**
     * Leaves every field unset so that each one can be filled through its setter.
     */
    public ItemInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The ranking fields have setters but no getters in this class.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setHotKing(String hotKing) {
        this.hotKing = hotKing;
    }
}
