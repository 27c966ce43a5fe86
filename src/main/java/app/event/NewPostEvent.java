package app.event;

import java.io.Serializable;

public class NewPostEvent implements Serializable {

    private String tag;
    private int type;
    private String new_post;

    public NewPostEvent(String tag, String new_post) {
        this.tag = tag;
        this.new_post = new_post;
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
