/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package app.callback3;

public interface Callback{
    void invoke();
}
