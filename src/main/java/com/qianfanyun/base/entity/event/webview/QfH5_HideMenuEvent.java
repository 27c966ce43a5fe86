/*
 * Menu hide flag and a type, both ints; the constructor takes the hide flag first even though the
 * type field is declared first.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_HideMenuEvent extends BaseJsEvent {

    private int type;
    private int hideMenu;

    public QfH5_HideMenuEvent(int hide, int type) {
        this.hideMenu = hide;
        this.type = type;
    }

    public QfH5_HideMenuEvent() {
    }

    public int getType() {
        return type;
    }

    public int getHideMenu() {
        return hideMenu;
    }
}
