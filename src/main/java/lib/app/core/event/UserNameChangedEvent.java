package lib.app.core.event;

import java.io.Serializable;

public class UserNameChangedEvent implements Serializable {

    private String newName;
    private String renameCard;

    public UserNameChangedEvent(String newName, String renameCard) {
        this.newName = newName;
        this.renameCard = renameCard;
    }

    public UserNameChangedEvent() {
    }
}
