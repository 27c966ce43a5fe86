/*
 * Carries no fields; receiving this type is the entire signal.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiFriendRefreshEvent implements Serializable {
}
