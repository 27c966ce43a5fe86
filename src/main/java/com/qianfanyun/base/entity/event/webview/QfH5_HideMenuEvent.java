package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_HideMenuEvent extends BaseJsEvent {

    private String tag;
    private int type;
    private int hideMenu;
    private int hide;

    public QfH5_HideMenuEvent(int hide, int type) {
        this.hide = hide;
        this.type = type;
    }

    public QfH5_HideMenuEvent() {
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getHideMenu() {
        return hideMenu;
    }
}
