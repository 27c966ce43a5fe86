package core.forum.shared.event;

import app.forum.main.event.ImageCodeRefreshEvent;

/**
 * Posted by RegistFillCodeActivity when the code has expired and the user goes back for a new one. It is
 * the event the send-code page receives (ImageCodeRefreshEvent): a new image code, the old input cleared.
 */
public class ReturnToSendCodeEvent extends ImageCodeRefreshEvent {
}
