/*
 * Wraps a list of failed-publish drafts; the list is null until something assigns it.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class PublishFailDraftResponse implements Serializable {

    public List<PublishFailDraftEntity> list;
}
