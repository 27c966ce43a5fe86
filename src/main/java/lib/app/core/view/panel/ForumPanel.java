package lib.app.core.view.panel;

/**
 * The post screen's panel; the screen declares it and uses none of its members.
 */
public class ForumPanel {
}
