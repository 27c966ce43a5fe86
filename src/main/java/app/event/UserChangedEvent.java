/*
 * Carries one uid, which is set after construction.
 */
package app.event;

import java.io.Serializable;

/** A stored account changed (AccountManager): the uid of that account, which the account list reads as getPosition. */
public class UserChangedEvent implements Serializable {

    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Returns the uid stored by setUid; it is 0 until set.
     */
    public int getPosition() {
        return uid;
    }
}
