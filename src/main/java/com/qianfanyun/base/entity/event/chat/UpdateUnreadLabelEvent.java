/*
 * Carries no data: receiving an instance of this type is itself the whole signal.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class UpdateUnreadLabelEvent implements Serializable {
}
