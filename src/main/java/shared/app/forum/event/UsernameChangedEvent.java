/*
 * Event that carries a new username and a renameCard value together. Both are set only by the
 * two-argument constructor and read back through getters.
 */
package shared.app.forum.event;

import java.io.Serializable;

public class UsernameChangedEvent implements Serializable {

    private String username;
    private String renameCard;

    public UsernameChangedEvent(String username, String renameCard) {
        this.username = username;
        this.renameCard = renameCard;
    }

    /**
     * The no-argument form leaves both fields null, so both getters return null.
     */
    public UsernameChangedEvent() {
    }

    public String getUsername() {
        return username;
    }

    public String getRenameCard() {
        return renameCard;
    }
}
