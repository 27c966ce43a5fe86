/*
 * Extends EMCallBack, so one object gets both the pre-send hook and the SDK's send results.
 */
package app.callback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;

/**
 * A message's send status callback that also sees the message just before it is sent, to add
 * attributes to it.
 */
public interface MessageSendCallback extends EMCallBack {

    void onMessageSend(EMMessage message);
}
