/*
 * Carries a tag string and eight ints, which the full constructor sets in the order they are
 * declared, each argument stored unchanged in the field of the same name. The empty constructor
 * leaves the tag null and every int 0.
 */
package lib.app.core.event;

import java.io.Serializable;

public class ClassifyDetailEvent implements Serializable {

    private String tag;
    private int source_id;
    private int author_id;
    private int is_collect;
    private int can_get_envelope;
    private int category_id;
    private int group_id;
    private int envelope_id;
    private int share_envelope;

    public ClassifyDetailEvent(String tag, int source_id, int author_id, int is_collect, int can_get_envelope, int category_id, int group_id, int envelope_id, int share_envelope) {
        this.tag = tag;
        this.source_id = source_id;
        this.author_id = author_id;
        this.is_collect = is_collect;
        this.can_get_envelope = can_get_envelope;
        this.category_id = category_id;
        this.group_id = group_id;
        this.envelope_id = envelope_id;
        this.share_envelope = share_envelope;
    }

    public ClassifyDetailEvent() {
    }
}
