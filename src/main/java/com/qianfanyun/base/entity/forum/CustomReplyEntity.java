/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class CustomReplyEntity implements Serializable {
}
