/*
 * Home column layout: a full column list, a default tab id, and topped, recommended and other
 * columns. The shown tabs are the topped columns followed by the recommended ones; others are
 * never included. getShowTabs builds that list once and caches it, while initShowTabs always
 * builds a fresh one. columnCount uses the cache when it exists.
 */
package com.qianfanyun.base.entity.home;

import com.wangjing.dbhelper.model.ColumnEditEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeColumnsEntity implements Serializable {

    private List<ColumnEditEntity> allColumns;
    private int default_tab_id;
    private List<ColumnEditEntity> topped;
    private List<ColumnEditEntity> recommend;
    private List<ColumnEditEntity> others;

    public List<ColumnEditEntity> getAllColumns() {
        return allColumns;
    }

    public void setAllColumns(List<ColumnEditEntity> allColumns) {
        this.allColumns = allColumns;
    }

    public int getDefault_tab_id() {
        return default_tab_id;
    }

    public void setDefault_tab_id(int default_tab_id) {
        this.default_tab_id = default_tab_id;
    }

    public List<ColumnEditEntity> getTopped() {
        return topped;
    }

    public void setTopped(List<ColumnEditEntity> topped) {
        this.topped = topped;
    }

    public List<ColumnEditEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ColumnEditEntity> recommend) {
        this.recommend = recommend;
    }

    public List<ColumnEditEntity> getOthers() {
        return others;
    }

    public void setOthers(List<ColumnEditEntity> others) {
        this.others = others;
    }

    public int columnCount() {
        // Example: 2 topped and 3 recommended columns with no cache gives 5, counted on a
        // throwaway list. Once getShowTabs has cached a list, its current size is returned even if
        // topped or recommend change later.
        return showTabs != null ? showTabs.size() : initShowTabs().size();
    }

    /**
     * Null lists are skipped, so two null lists give an empty, non-null list; duplicates across
     * the two lists are kept.
     */
    public List<ColumnEditEntity> initShowTabs() {
        List<ColumnEditEntity> tabs = new ArrayList<>();
        if (topped != null) tabs.addAll(topped);
        if (recommend != null) tabs.addAll(recommend);
        return tabs;
    }

    /** The tabs shown (topped then recommended), kept on the entity so that edits of it stay here. */
    private List<ColumnEditEntity> showTabs;

    public List<ColumnEditEntity> getShowTabs() {
        // Built on the first call only; later setTopped or setRecommend calls do not refresh it.
        if (showTabs == null) {
            showTabs = initShowTabs();
        }
        return showTabs;
    }
}
