/*
 * Wraps a list of TypesBean entries; PublishForumPageData.unablePublishTip demands a chosen topic
 * type whenever this list is non-null and non-empty.
 */
package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;
import java.io.Serializable;
import java.util.List;

public class ThemeTypeEntity implements Serializable {

    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
