/*
 * Carries one list position through a getter and setter; it reads 0 until setPosition is called.
 */
package common.app.module.event;

import java.io.Serializable;

public class RemoveAccountEvent implements Serializable {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
