/*
 * Serializable result pairing a TaskReplyInfo and a PreviewSetting as public fields.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class PreviewConfigResult implements Serializable {

    public TaskReplyInfo task_info;
    public PreviewSetting setting;
}
