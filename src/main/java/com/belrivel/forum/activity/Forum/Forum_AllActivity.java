/*
 * Hosts the all-forums fragment. It takes the page title from a deep-link scheme or from the
 * intent extras. It also decides whether back should return to the main screen.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.home.HomeAllForumFragment;

import app.util2.AppContext;

public class Forum_AllActivity extends BaseActivity {
    private boolean goToMain = false;
    private String pageTitle = "";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_forum);
        setSlideBack();
        Intent intent = getIntent();
        if (intent != null) {
            goToMain = intent.getBooleanExtra("isGoToMain", false);
            // For a VIEW intent, the isGoToMain extra is overridden: back goes to the main screen
            // only when this activity is the root of its task.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                pageTitle = getValueFromScheme("pagettitle");
                if (isTaskRoot()) {
                    goToMain = true;
                } else {
                    goToMain = false;
                }
            } else {
                if (getIntent().getExtras() != null) {
                    pageTitle = getIntent().getExtras().getString("pagettitle");
                }
            }
        }
        // Treats the literal text "null" like an empty title, so a missing value passed along as a
        // string shows nothing.
        if (TextUtils.isEmpty(pageTitle) || pageTitle.equals("null")) {
            pageTitle = "";
        }
        loadRootFragment(R.id.fl_container, HomeAllForumFragment.newInstance(pageTitle));
    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            // With more than one tracked activity, this falls through to a plain finish. Only when
            // this is the last activity does it go to the main screen.
            if (AppContext.getActivities().size() > 1) {
            } else {
                finishAndGoToMain();
                return;
            }
        }
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
