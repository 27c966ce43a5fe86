/*
 * Has the same shape as FilterChangeEvent: a changed flag and four int filters, readable through
 * getters only. Nothing in this class assigns them, so they read false and 0.
 */
package app.forum.core.event;

import java.io.Serializable;

public class UserFilterEvent implements Serializable {

    private boolean changed;
    private int fanFilter;
    private int followFilter;
    private int howLongFilter;
    private int whoFilter;

    public boolean isChanged() {
        return changed;
    }

    public int getFanFilter() {
        return fanFilter;
    }

    public int getFollowFilter() {
        return followFilter;
    }

    public int getHowLongFilter() {
        return howLongFilter;
    }

    public int getWhoFilter() {
        return whoFilter;
    }
}
