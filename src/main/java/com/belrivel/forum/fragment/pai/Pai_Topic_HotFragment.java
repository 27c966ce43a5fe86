/*
 * Tab 2 of the topic screen. Pai_Topic_TabFragment does all the loading and scrolling and sends
 * this tab id with each request, and the setter fills its shared listener field.
 */
package com.belrivel.forum.fragment.pai;

/**
 * The hottest posts of a side topic (the topic screen's tab 2).
 */
public class Pai_Topic_HotFragment extends Pai_Topic_TabFragment {

    public interface HotTopicFragmentListener extends TopicFragmentListener {
    }

    public Pai_Topic_HotFragment() {
        super(2);
    }

    public static Pai_Topic_HotFragment newInstance(String tagId) {
        return withTag(new Pai_Topic_HotFragment(), tagId);
    }

    public void setHotTopicFragmentListener(HotTopicFragmentListener listener) {
        // Stores the listener in the base class's field, which the base scroll listener calls to
        // hide or show the photo button.
        topicFragmentListener = listener;
    }
}
