package app.forum.main.widget.dialog;

/**
 * The post screen's dialog; the screen declares it and uses none of its members.
 */
public class PostDialog {
}
