/*
 * Serializable tree node: each option has content text, an optionid, a foptionid, a select flag
 * and a children list of the same type. Walking getChildren recursively visits every level.
 * Recursion must stop on a null or empty children list.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class MultiLevelEntity implements Serializable {

    private String content;
    private String optionid;
    /**
     * Mutable through setSelect, so selection state is kept on the node itself, not in a separate
     * set.
     */
    private boolean select;
    private String foptionid;
    /**
     * Holds nodes of this same type; null when not set.
     */
    private List<MultiLevelEntity> children;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFoptionid() {
        return foptionid;
    }

    public void setFoptionid(String foptionid) {
        this.foptionid = foptionid;
    }

    public List<MultiLevelEntity> getChildren() {
        return children;
    }

    public void setChildren(List<MultiLevelEntity> children) {
        this.children = children;
    }
}
