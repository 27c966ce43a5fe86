/*
 * Its one method is called by FloatWindowManager.addView when adding the window throws.
 */
package lib.base.floatwindow;

/**
 * Told when the floating window closes on its own (the system refused to show it).
 */
public interface FloatWindowCallback {

    void onClose();
}
