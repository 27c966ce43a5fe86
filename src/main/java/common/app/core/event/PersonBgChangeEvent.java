/*
 * Adds no state: both constructors only reach RefreshEvent, the full one passing bgId, url and
 * finish straight to it.
 */
package common.app.core.event;

import app.forum.core.event.RefreshEvent;

/**
 * Posted by PersonBgChangeActivity once a background is set: the RefreshEvent (id, url, finish) that
 * PersonBgActivity posts for its own upload, here with finish, so the background list closes too.
 */
public class PersonBgChangeEvent extends RefreshEvent {

    public PersonBgChangeEvent(int bgId, String url, boolean finish) {
        super(bgId, url, finish);
    }

    public PersonBgChangeEvent() {
    }
}
