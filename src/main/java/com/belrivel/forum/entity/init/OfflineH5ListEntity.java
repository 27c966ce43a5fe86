package com.belrivel.forum.entity.init;

import java.io.Serializable;
import java.util.List;

public class OfflineH5ListEntity implements Serializable {

    private List<OfflineH5Entity> list;
    private List<String> domains;

    public List<OfflineH5Entity> getList() {
        return list;
    }

    public List<String> getDomains() {
        return domains;
    }
}
