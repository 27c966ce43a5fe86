package app.model.publish;

import app.forum.main.event.login.CloseLoginEvent;

/**
 * Posted by BindAccountActivity once the bound account has signed in. It is the event that closes the
 * one-click phone page (CloseLoginEvent), which stays open under BindAccountActivity.
 */
public class LoginSuccessEvent extends CloseLoginEvent {
}
