/*
 * Sends the picture editor two undo flags: one for mosaic strokes and one for drawn strokes.
 */
package app.main.core.activity.photo.editpic.widget.listener;

/**
 * Tells the picture editor's screen whether a stroke of mosaic or of drawing can be taken back,
 * each time that changes.
 */
public interface DoodleMaskListener {
    void onMskBackChanged(boolean canGoBack);

    void onUndoChanged(boolean canGoBack);
}
