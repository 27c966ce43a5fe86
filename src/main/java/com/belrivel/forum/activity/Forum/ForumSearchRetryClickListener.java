/*
 * Retries after the settings load fails: on click it shows the loading state, sets a white
 * background and reruns the keyword search.
 */
package com.belrivel.forum.activity.Forum;

import android.view.View;

import com.belrivel.forum.R;

public class ForumSearchRetryClickListener implements View.OnClickListener {
    public final ForumSearchSettingListener settingListener;

    public ForumSearchRetryClickListener(ForumSearchSettingListener settingListener) {
        this.settingListener = settingListener;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity and keyword held by the listener that installed this handler, so a
        // retry searches for the same term.
        ForumSearchActivity.getLoadingViewForToast(settingListener.activity).showLoading(true);
        ForumSearchActivity.getLoadingViewForSearch(settingListener.activity).setBackgroundColor(settingListener.activity.getResources().getColor(R.color.white));
        ForumSearchActivity.searchKeywordFor(settingListener.activity,settingListener.keyword);
    }
}
