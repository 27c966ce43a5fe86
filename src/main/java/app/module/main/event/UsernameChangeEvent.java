/*
 * Serializable event exposing one username through its getter.
 */
package app.module.main.event;

import java.io.Serializable;

public class UsernameChangeEvent implements Serializable {

    private String username;

    public String getUsername() {
        return username;
    }
}
