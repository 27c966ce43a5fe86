/*
 * Serializable event holding a list position and an int like state, both set by the two-argument
 * constructor. It also has a fromHot flag that only has a setter.
 */
package app.forum.event;

import java.io.Serializable;

public class PaiLikeEvent implements Serializable {

    private boolean fromHot;
    private int position;
    private int is_liked;

    public PaiLikeEvent(int position, int is_liked) {
        this.position = position;
        this.is_liked = is_liked;
    }

    public PaiLikeEvent() {
    }

    public void setFromHot(boolean fromHot) {
        this.fromHot = fromHot;
    }
}
