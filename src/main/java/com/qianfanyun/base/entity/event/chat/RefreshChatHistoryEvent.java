/*
 * Empty marker event; receivers react to its type alone.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class RefreshChatHistoryEvent implements Serializable {
}
