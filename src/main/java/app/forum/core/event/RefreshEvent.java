/*
 * Bus event that extends AttachUrlEvent and carries one of two payloads, depending on the
 * constructor used. One is a background address with a finish flag. The other is a type string
 * given by subclasses. Fields the chosen constructor does not set keep null, 0 or false.
 */
package app.forum.core.event;

import app.module.main.event.AttachUrlEvent;

/** A refresh; from the background screens (PersonBgActivity, PersonBgChangeActivity) it carries the new background's
 *  address, which the user home takes as its header picture (its onEvent(AttachUrlEvent)). */
public class RefreshEvent extends AttachUrlEvent {

    private boolean finish;
    private String type;
    private int arg0;
    private String bgUrl;

    public RefreshEvent(int arg0, String bgUrl, boolean finish) {
        // The address also goes to AttachUrlEvent, so receivers that handle that type see it.
        super(bgUrl);
        this.arg0 = arg0;
        this.bgUrl = bgUrl;
        this.finish = finish;
    }

    public RefreshEvent() {
    }

    /** A home refresh of the given type ("refresh_data", "refresh_action"; DataEvent, ActionEvent). */
    protected RefreshEvent(String type) {
        this.type = type;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getType() {
        return type;
    }
}
