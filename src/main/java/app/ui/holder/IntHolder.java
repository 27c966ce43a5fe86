/*
 * Abstract mutable holder for one public int value, with getter and setter.
 */
package app.ui.holder;

public abstract class IntHolder {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
