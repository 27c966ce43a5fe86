/*
 * Carries a uid as text, which only setUid can set.
 */
package app.forum.base.event;

import java.io.Serializable;

public class AccountDeleteEvent implements Serializable {

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
