package app.event;

import java.io.Serializable;

public class PaiRefreshEvent implements Serializable {

    private int position;
    private boolean refresh;
    private boolean success;

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean shouldRefresh() {
        return false;
    }
}
