/*
 * Serializable holder of a task's finish state, progress, name, open flags and an Envelope_skin,
 * all read and written as public fields.
 */
package com.qianfanyun.base.entity.forum;

import com.qianfanyun.base.entity.my.Envelope_skin;

import java.io.Serializable;

public class TaskReplyInfo implements Serializable {

    public int is_finish;
    public int now_finish;
    public String name;
    public int is_open;
    public int progress;
    public Envelope_skin envelope;
    public int ping_open;
}
