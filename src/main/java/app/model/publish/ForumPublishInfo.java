package app.model.publish;

import java.io.Serializable;

/**
 * A serializable set of text fields describing one forum post to publish: title, topic, summary,
 * description, tid and fid.
 */
public class ForumPublishInfo implements Serializable {

    private String title;
    private String topic;
    private String summary;
    private String description;
    /**
     * tid and fid are kept as text, exactly as given.
     */
    private String tid;
    private String fid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
