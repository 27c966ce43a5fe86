package app.model.core;

import java.io.Serializable;

/**
 * A serializable pair of an int value and a list position.
 */
public class IdHolder implements Serializable {

    private int value;
    private int position;

    /**
     * Sets only the position; value starts at 0 until setValue is called.
     */
    public IdHolder(int position) {
        this.position = position;
    }

    public IdHolder() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
