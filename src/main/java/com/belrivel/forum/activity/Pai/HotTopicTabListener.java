/*
 * Lets the hot-topic tab fragment show or hide the activity's floating photo button, reaching the
 * activity through the callback that created this listener.
 */
package com.belrivel.forum.activity.Pai;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrivel.forum.fragment.pai.Pai_Topic_HotFragment;

class HotTopicTabListener implements Pai_Topic_HotFragment.HotTopicFragmentListener {
    private final TagDetailCallback callback;

    HotTopicTabListener(TagDetailCallback callback) {
        this.callback = callback;
    }

    @Override // com.belrivel.forum.fragment.pai.Pai_Topic_HotFragment.HotTopicFragmentListener
    public void showPhotoButton() {
        FloatingActionButton floatingActionButton = this.callback.tagActivity.icon_pai_photo;
        // The button is a bound view and is null after unbinding, so a late call from the fragment
        // is skipped instead of crashing.
        if (floatingActionButton != null) {
            floatingActionButton.show();
        }
    }

    @Override // com.belrivel.forum.fragment.pai.Pai_Topic_HotFragment.HotTopicFragmentListener
    public void hidePhotoButton() {
        FloatingActionButton floatingActionButton = this.callback.tagActivity.icon_pai_photo;
        if (floatingActionButton != null) {
            floatingActionButton.hide();
        }
    }
}
