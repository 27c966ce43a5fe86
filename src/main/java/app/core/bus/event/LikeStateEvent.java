/*
 * An event holding two int values read through getters. Being Serializable, it can be put into a
 * Bundle or Intent.
 */
package app.core.bus.event;

import java.io.Serializable;

public class LikeStateEvent implements Serializable {

    private int sideId;
    private int isLike;

    public int getSideId() {
        return sideId;
    }

    public int getIsLike() {
        return isLike;
    }
}
