/*
 * Lets a parent layout ask a child text view for its trailing line spacing.
 */
package app.base.common.widget.linespace;

/**
 * A text view that can tell the spacing left under its last line, for its parent to trim.
 */
public interface SpaceExtra {
    int getSpaceExtra();
}
