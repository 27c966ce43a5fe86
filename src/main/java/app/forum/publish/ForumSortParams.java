/*
 * Holds the inputs for a forum list query: a search key, a sort name, a theme type, sort data, the
 * sort entities, a selected index and paging values. Callers fill it through setters and read it
 * back through getters, and the class itself neither checks nor combines the values.
 */
package app.forum.publish;

import com.belrivel.forum.entity.forum.ForumListActivityEntity;
import com.qianfanyun.base.entity.forum.SortData;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.util.List;

public class ForumSortParams {
    private String searchKey;
    private String sortName;
    private ThemeTypeEntity themeType;
    private SortData.DataEntity sortData;
    private List<ForumListActivityEntity.DataEntity.SortEntity> sortEntities;

    public String getSortName() {
        return sortName;
    }

    /**
     * Starts at -1 so that "nothing selected" differs from index 0, the first entry; field
     * initializers run at construction even though this field is declared after getSortName.
     */
    private int selectedIndex = -1;
    /**
     * pageSize and pageIndex start at 0 until set, and this class does not guard against a zero
     * page size.
     */
    private int pageSize;
    private int pageIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }
    public int getPageSize() {
        return pageSize;
    }


    public SortData.DataEntity getSortData() {
        return sortData;
    }

    public List<ForumListActivityEntity.DataEntity.SortEntity> getSortEntities() {
        return sortEntities;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public String getSearchKey() {
        return searchKey;
    }
    public void setSortName(String sortName) {
        this.sortName = sortName;
    }


    /**
     * Accepts any int, including -1 to clear the selection, without checking it against the size
     * of sortEntities.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortData(SortData.DataEntity sortData) {
        this.sortData = sortData;
    }

    /**
     * Stores the caller's list reference, so later edits to it show through getSortEntities.
     */
    public void setSortEntities(List<ForumListActivityEntity.DataEntity.SortEntity> sortEntities) {
        this.sortEntities = sortEntities;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
