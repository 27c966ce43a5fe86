/*
 * Empty marker event; only its class carries meaning to a receiver.
 */
package com.qianfanyun.base.entity.event;

import java.io.Serializable;

public class CloseRedPacketEvent implements Serializable {
}
