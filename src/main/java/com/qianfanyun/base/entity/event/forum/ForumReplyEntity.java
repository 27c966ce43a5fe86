/*
 * Empty Serializable type with no fields or behaviour of its own.
 */
package com.qianfanyun.base.entity.event.forum;

import java.io.Serializable;

public class ForumReplyEntity implements Serializable {
}
