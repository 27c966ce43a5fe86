/*
 * Callback interface that receives a single integer offset whenever it changes.
 */
package app.callback4;

public interface OffsetListener {

    void onOffsetChanged(int offset);
}
