package modules.app.forum.event;

import common.forum.app.event.login.FinishLoginPageEvent;

/**
 * Posted by RegistUserInfoActivity when the code has expired and the registration ends. It is the event that
 * closes the one-click register page (FinishLoginPageEvent), which stays open while another number registers.
 */
public class RegistCloseEvent extends FinishLoginPageEvent {
}
