/*
 * Serializable holder exposing one username string, with no setter in this class.
 */
package app.forum.main.event;

import java.io.Serializable;

public class UsernameEvent implements Serializable {

    private String username;

    public String getUsername() {
        return username;
    }
}
