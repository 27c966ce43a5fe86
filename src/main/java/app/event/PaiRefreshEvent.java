/*
 * The class has no setters, so every instance reports position 0 with refresh and success both
 * true.
 */
package app.event;

import java.io.Serializable;

/**
 * Posted once a login has succeeded (LoginFragment, OneClickLoginFragment): the screens refresh for the signed-in user.
 */
public class PaiRefreshEvent implements Serializable {

    private int position;
    private boolean refresh = true;
    private boolean success = true;

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the same field as isRefresh.
     */
    public boolean shouldRefresh() {
        return refresh;
    }
}
