/*
 * Tab 1 of the topic screen. Pai_Topic_TabFragment does all the loading and scrolling and sends
 * this tab id with each request, and the setter fills its shared listener field.
 */
package com.belrivel.forum.fragment.pai;

/**
 * The newest posts of a side topic (the topic screen's tab 1).
 */
public class Pai_Topic_NewFragment extends Pai_Topic_TabFragment {

    public interface NewTopicFragmentListener extends TopicFragmentListener {
    }

    public Pai_Topic_NewFragment() {
        super(1);
    }

    public static Pai_Topic_NewFragment newInstance(String tagId) {
        return withTag(new Pai_Topic_NewFragment(), tagId);
    }

    public void setNewTopicFragmentListener(NewTopicFragmentListener listener) {
        // Stores the listener in the base class's field, which the base scroll listener calls to
        // hide or show the photo button.
        topicFragmentListener = listener;
    }
}
