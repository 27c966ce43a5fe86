package app.model.publish;

import com.qianfanyun.base.entity.pai.Pai_PublishSuccessEntity;
import java.io.Serializable;

public class PaiPublishResult implements Serializable {

    private String publishId;
    private String sourceTag;
    private Pai_PublishSuccessEntity.DataEntity publishData;
    private String id;
    private String direct;

    public PaiPublishResult(String id, String publishId, String sourceTag, String direct) {
        this.id = id;
        this.publishId = publishId;
        this.sourceTag = sourceTag;
        this.direct = direct;
    }

    public PaiPublishResult() {
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setPublishData(Pai_PublishSuccessEntity.DataEntity publishData) {
        this.publishData = publishData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
