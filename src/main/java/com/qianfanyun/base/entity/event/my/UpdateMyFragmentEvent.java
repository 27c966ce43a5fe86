/*
 * Field-less event; its arrival is the whole message.
 */
package com.qianfanyun.base.entity.event.my;

import java.io.Serializable;

public class UpdateMyFragmentEvent implements Serializable {
}
