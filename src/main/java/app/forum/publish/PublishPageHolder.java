/*
 * Pairs the publish page data with an int status.
 */
package app.forum.publish;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

public class PublishPageHolder {
    private PublishForumPageData pageData;
    /**
     * Starts at 0 until set, and this class gives no meaning to any status value.
     */
    private int status;

    public PublishForumPageData getPageData() {
        return pageData;
    }

    public int getStatus() {
        return status;
    }

    public void setPageData(PublishForumPageData pageData) {
        this.pageData = pageData;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
