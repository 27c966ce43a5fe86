/*
 * Pairs a list of topic entries with a SpannableStringBuilder; the setters keep the passed
 * references, so later edits to that list or builder show through the getters, and nothing checks
 * that the two agree.
 */
package com.qianfanyun.base.entity.pai;

import android.text.SpannableStringBuilder;
import java.io.Serializable;
import java.util.List;

public class PublishMatchTopicEntity implements Serializable {

    private List<TopicEntity.DataEntity> topics;
    private SpannableStringBuilder spannableString;

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

    public SpannableStringBuilder getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableStringBuilder spannableString) {
        this.spannableString = spannableString;
    }
}
