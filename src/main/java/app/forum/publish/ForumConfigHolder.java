/*
 * Bundles a forum's setup data for a screen: the init data, the theme type, a subtitle, an icon, a
 * sort type, a title and an int of flags. The fields are plain get and set pairs that callers fill
 * one by one, with no checks and no ties between them.
 */
package app.forum.publish;

import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

public class ForumConfigHolder {
    /** 板块初始化数据 */
    private ForumInitEntity.DataEntity initData;
    /** 主题分类 */
    private ThemeTypeEntity themeType;
    private String subtitle;
    private String icon;
    /**
     * Starts at 0, as do flags, until the setters run.
     */
    private int sortType;
    private String title;
    /**
     * Kept as a single int, and this class does not decode it.
     */
    private int flags;

    public ForumInitEntity.DataEntity getInitData() {
        return initData;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public int getSortType() {
        return sortType;
    }


    public String getTitle() {
        return title;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Stores the reference as given, so later changes to that entity show through getInitData.
     */
    public void setInitData(ForumInitEntity.DataEntity initData) {
        this.initData = initData;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setFlags(int flags) {
        this.flags = flags;
    }
}
