package app.event;

import java.io.Serializable;

public class UserChangedEvent implements Serializable {

    private int position;

    public int getPosition() {
        return position;
    }
}
