/*
 * Plain record of one draft whose publish failed; its public fields are read and written directly,
 * with no checks.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PublishFailDraftEntity implements Serializable {

    public String fname;
    public String title;
    public String content;
    public long updated;
    public int publish_id;
}
