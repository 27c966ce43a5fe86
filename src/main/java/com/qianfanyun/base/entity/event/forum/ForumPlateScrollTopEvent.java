/*
 * Holds a tab index and a refresh flag; no constructor or setter here assigns them, so a plain new
 * instance reports tab 0 and no refresh.
 */
package com.qianfanyun.base.entity.event.forum;

import java.io.Serializable;

public class ForumPlateScrollTopEvent implements Serializable {

    private int currentTab;
    private boolean needReflesh;

    public int getCurrentTab() {
        return currentTab;
    }

    public boolean isNeedReflesh() {
        return needReflesh;
    }
}
