/*
 * Holds a tab index; nothing here sets it, so it reads 0.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiFriendTabChangeEvent implements Serializable {

    private int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }
}
