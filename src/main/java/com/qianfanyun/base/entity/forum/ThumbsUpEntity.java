/*
 * Serializable response holder carrying one TaskReplyInfo in its public task_info field.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ThumbsUpEntity implements Serializable {

    public TaskReplyInfo task_info;
}
