/*
 * Serializable record of a follow change made from the zan active list: the item's position, the
 * follow and followed-back states as ints, a flag for that list, and two ints describing the list.
 * Values are filled only through setters; unset ones stay 0 or false.
 */
package app.module.main.event;

import java.io.Serializable;

public class ZanFollowEvent implements Serializable {

    private int activePosition;
    private int isFollow;
    private boolean fromZanActive;
    private int isBeFollowed;
    private int userListHowLong;
    private int userListWho;

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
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
