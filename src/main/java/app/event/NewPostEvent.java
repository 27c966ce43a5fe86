/*
 * Carries a tag and a numeric type derived from the text flag given to the constructor.
 */
package app.event;

import java.io.Serializable;

public class NewPostEvent implements Serializable {

    private String tag;
    private int type;

    public NewPostEvent(String tag, String new_post) {
        this.tag = tag;
        // Only the exact text "1" gives 1; null or any other text gives 0.
        this.type = "1".equals(new_post) ? 1 : 0;
    }

    public NewPostEvent() {
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
