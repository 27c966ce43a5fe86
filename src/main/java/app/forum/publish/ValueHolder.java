package app.forum.publish;

/**
 * Holds one int that can be read or written through the public field or the accessors.
 */
public class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
