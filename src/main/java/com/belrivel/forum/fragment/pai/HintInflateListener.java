/*
 * Links a ViewStub's inflation to a dismiss callback: it keeps the video fragment, view holder and
 * item position, and passes itself to HintDismissCallback when the stub inflates.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;
import android.view.ViewStub;

import com.belrivel.forum.fragment.pai.adapter.NewDetailVideoAdapter;
import com.belrivel.forum.wedgit.HintGestureDetectLayout;

public class HintInflateListener implements ViewStub.OnInflateListener {

    public final NewDetailVideoFragment fragment;
    public final NewDetailVideoAdapter.VideoViewHolder holder;
    public final int position;

    public HintInflateListener(NewDetailVideoFragment fragment, NewDetailVideoAdapter.VideoViewHolder holder, int position) {

        this.fragment = fragment;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        ((HintGestureDetectLayout) inflated).setOnDismissListener(new HintDismissCallback(this));
    }
}
