/*
 * Handles the video scroll-hint dismissal: it hides the hint stub, stores false under
 * "show_video_scroll_hint" and then starts the video player for the stored fragment, holder and
 * position.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;

import com.belrivel.forum.wedgit.HintGestureDetectLayout;

import app.util2.cache.CacheManager;

public class HintDismissCallback implements HintGestureDetectLayout.OnDismissListener {

    public final HintInflateListener listener;

    public HintDismissCallback(HintInflateListener child) {
        this.listener = child;
    }

    @Override
    public void onDismiss() {
        // The hint is hidden before the preference is written and before the player starts.
        listener.holder.scrollHintStub.setVisibility(View.GONE);

        CacheManager.getInstance().putBoolean("show_video_scroll_hint", false);
        NewDetailVideoFragment.initVideoPlayerFor(listener.fragment, listener.holder, listener.position);
    }
}
