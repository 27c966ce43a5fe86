package com.belrivel.forum.entity.my;

import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;
import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {

    private String list;
    private List<ChatRecentlyEntity> selectedList;

    public ChatRecentlysEntity(List<ChatRecentlyEntity> selectedList) {
        this.selectedList = selectedList;
    }

    public ChatRecentlysEntity() {
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setSelectedList(List<ChatRecentlyEntity> selectedList) {
        this.selectedList = selectedList;
    }
}
