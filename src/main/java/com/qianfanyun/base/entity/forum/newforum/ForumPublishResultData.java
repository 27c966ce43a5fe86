/*
 * Publish result holding two ints: an id and an order_id.
 */
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class ForumPublishResultData implements Serializable {

    public int id;
    public int order_id;
}
