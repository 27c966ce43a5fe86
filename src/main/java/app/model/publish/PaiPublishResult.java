/*
 * The four-argument constructor sets the id, share link, share image and direct. sourceTag and
 * publishData are filled only through their setters.
 */
package app.model.publish;

import com.qianfanyun.base.entity.pai.Pai_PublishSuccessEntity;
import app.forum.event.publish.PaiPublishSuccessEvent;
import java.io.Serializable;

/**
 * Posted when a pai post is published: the new post's id (publishId), its share link and image, where it
 * leads (direct), the task that published it (sourceTag) and the server's answer.
 */
public class PaiPublishResult extends PaiPublishSuccessEvent implements Serializable {

    /**
     * Starts at 0 when the no-argument constructor is used.
     */
    private int publishId;
    private String sourceTag;
    private Pai_PublishSuccessEntity.DataEntity publishData;
    private String shareUrl;
    private String shareImg;
    private String direct;

    public PaiPublishResult(int publishId, String shareUrl, String shareImg, String direct) {
        this.publishId = publishId;
        this.shareUrl = shareUrl;
        this.shareImg = shareImg;
        this.direct = direct;
    }

    public PaiPublishResult() {
    }

    public int getPublishId() {
        return publishId;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * This class stores the server's data entity as given.
     */
    public void setPublishData(Pai_PublishSuccessEntity.DataEntity publishData) {
        this.publishData = publishData;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
