/*
 * Empty marker type; an instance carries no data, only its class.
 */
package com.qianfanyun.base.entity.cmd;

import java.io.Serializable;

public class UpdateUserInfoEvent implements Serializable {
}
