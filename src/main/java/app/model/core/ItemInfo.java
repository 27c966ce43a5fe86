package app.model.core;

import java.io.Serializable;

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

    public ItemInfo(String rank, String avatar, String hot, int is_vip, String hotKing) {
        this.rank = rank;
        this.avatar = avatar;
        this.hot = hot;
        this.is_vip = is_vip;
        this.hotKing = hotKing;
    }

    public ItemInfo() {
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLink() {
        return link;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
