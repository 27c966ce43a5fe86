/*
 * Serializable record of a follow change in a user list: the item's position, two flags for which
 * active list it came from, the follow and followed-back states as ints, and two ints describing
 * the list. Every value is filled in only through its setter, and unset ones keep Java's defaults
 * of 0 and false.
 */
package app.module.main.event;

import java.io.Serializable;

public class FollowChangeEvent implements Serializable {

    private int activePosition;
    private boolean fromActive24;
    private boolean fromTotalActive;
    private int isFollow;
    private int isBeFollowed;
    private int userListHowLong;
    private int userListWho;

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public void setFromActive24(boolean fromActive24) {
        this.fromActive24 = fromActive24;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsBeFollowed(int isBeFollowed) {
        this.isBeFollowed = isBeFollowed;
    }

    public void setUserListHowLong(int userListHowLong) {
        this.userListHowLong = userListHowLong;
    }

    public void setUserListWho(int userListWho) {
        this.userListWho = userListWho;
    }
}
