package com.qianfanyun.base.entity.home;

import com.wangjing.dbhelper.model.ColumnEditEntity;
import java.io.Serializable;
import java.util.List;

public class HomeColumnsEntity implements Serializable {

    private List<ColumnEditEntity> allColumns;
    private String default_tab_id;

    public List<ColumnEditEntity> getAllColumns() {
        return allColumns;
    }

    public void setAllColumns(List<ColumnEditEntity> allColumns) {
        this.allColumns = allColumns;
    }

    public String getDefault_tab_id() {
        return default_tab_id;
    }

    public void setDefault_tab_id(String default_tab_id) {
        this.default_tab_id = default_tab_id;
    }

    public int columnCount() {
        return 0;
    }

    public List<ColumnEditEntity> initShowTabs() {
        return null;
    }
}
