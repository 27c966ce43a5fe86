/*
 * Preview response holding an html string and an integer pay_type.
 */
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class PreviewForumResultData implements Serializable {

    public String html;
    public int pay_type;
}
