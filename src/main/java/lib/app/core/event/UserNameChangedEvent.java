/*
 * Passes newName and renameCard straight to UsernameChangedEvent and adds no state of its own.
 */
package lib.app.core.event;

import shared.app.forum.event.UsernameChangedEvent;

public class UserNameChangedEvent extends UsernameChangedEvent {

    public UserNameChangedEvent(String newName, String renameCard) {
        super(newName, renameCard);
    }

    public UserNameChangedEvent() {
    }
}
