/*
 * Binds a fixed position to a click listener and forwards each click to a shared callback, so one
 * callback can serve many rows.
 */
package app.listener3;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final OnPositionClickCallback callback;
    public final int position;

    public PositionClickListener(OnPositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one given when the listener was built, not looked up at click time.
        callback._internalCallbackOnClick(position, view);
    }

    public interface OnPositionClickCallback {
        public void _internalCallbackOnClick(int position, View view);
    }
}
