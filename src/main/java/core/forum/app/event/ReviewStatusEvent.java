/*
 * Carries one int, reviewStatusMe, set by the constructor; the empty constructor leaves it 0.
 */
package core.forum.app.event;

import java.io.Serializable;

public class ReviewStatusEvent implements Serializable {

    private int reviewStatusMe;

    public ReviewStatusEvent(int reviewStatusMe) {
        this.reviewStatusMe = reviewStatusMe;
    }

    public ReviewStatusEvent() {
    }
}
