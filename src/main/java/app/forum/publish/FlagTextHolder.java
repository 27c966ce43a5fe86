/*
 * Pairs a text with a boolean flag.
 */
package app.forum.publish;

public class FlagTextHolder {
    private String text;
    private boolean flagged;

    /**
     * Only the text is set here, and flagged starts false until setFlagged changes it.
     */
    public FlagTextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setText(String text) {
        this.text = text;
    }
}
