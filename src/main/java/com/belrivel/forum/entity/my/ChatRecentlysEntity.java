/*
 * Wraps a list of ChatRecentlyEntity items. The list-taking constructor, setList and
 * setSelectedList all store the given reference directly, so later changes to that list show
 * through getList.
 */
package com.belrivel.forum.entity.my;

import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {

    private List<ChatRecentlyEntity> list;

    public ChatRecentlysEntity(List<ChatRecentlyEntity> selectedList) {
        this.list = selectedList;
    }

    /**
     * The no-argument constructor leaves list null until a setter runs.
     */
    public ChatRecentlysEntity() {
    }

    public List<ChatRecentlyEntity> getList() {
        return list;
    }

    public void setList(List<ChatRecentlyEntity> list) {
        this.list = list;
    }

    public void setSelectedList(List<ChatRecentlyEntity> selectedList) {
        this.list = selectedList;
    }
}
