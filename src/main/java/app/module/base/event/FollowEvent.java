/*
 * Serializable event carrying a follow flag, a user id and a follow status, which are only read
 * here, plus an int type that can be set and read.
 */
package app.module.base.event;

import java.io.Serializable;

public class FollowEvent implements Serializable {

    private boolean follow;
    private int userId;
    private int followStatus;

    public boolean isFollow() {
        return follow;
    }

    public int getUserId() {
        return userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
