/*
 * Carries one int status with a getter and setter; it stays 0 until setStatus assigns it.
 */
package common.forum.app.event;

import java.io.Serializable;

public class UserStateEvent implements Serializable {

    private int status;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
