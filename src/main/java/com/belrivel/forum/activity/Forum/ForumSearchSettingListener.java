/*
 * Handles the result of loading the app's base settings. On success it appends the keyword to the
 * configured search URL as a query parameter and reloads the activity's web view. On failure it
 * shows a failed state whose retry handler wraps this same listener.
 */
package com.belrivel.forum.activity.Forum;

import com.belrivel.forum.R;

import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;

import java.net.URLEncoder;

// 基础设置加载结果回调
public class ForumSearchSettingListener implements BaseSettingListener {

    public final ForumSearchActivity activity;
    public final String keyword;

    public ForumSearchSettingListener(ForumSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            String search_url = null;
            try {
                search_url = AppSettings.getInstance().getSearchUrl();
                // Picks the separator so the keyword joins any existing query. For example,
                // "s?a=1" becomes "s?a=1&keyword=x", and "s" becomes "s?keyword=x". The
                // one-argument encode uses the platform default charset.
                if (search_url.contains("?")){
                    ForumSearchActivity.reloadWebviewFor(activity,search_url+"&keyword="+ URLEncoder.encode(keyword));
                }else {
                    ForumSearchActivity.reloadWebviewFor(activity,search_url +"?keyword="+ URLEncoder.encode(keyword));
                }

            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }

        } else {
            ForumSearchActivity.getLoadingViewForFailed(activity).showFailed(true,9999);
            ForumSearchActivity.getLoadingViewAlt(activity).setBackgroundColor(activity.getResources().getColor(R.color.white));
            // The retry handler keeps a reference to this listener, so a retry reuses the same
            // activity and keyword.
            ForumSearchActivity.getLoadingViewForProgress(activity).setOnFailedClickListener(new ForumSearchRetryClickListener(this));
        }
    }
}
