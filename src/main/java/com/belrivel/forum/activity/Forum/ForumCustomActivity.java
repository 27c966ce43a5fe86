/*
 * Hosts a ForumCustomFragment in the activity's container. It passes the fragment a tab name, a
 * flag saying it runs inside this activity, and a page title read from the launch scheme.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.forum.ForumCustomFragment;

public class ForumCustomActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();
        // Default tab name. It is replaced by the forumname query parameter only when the activity
        // was opened by a VIEW intent carrying data, and it becomes null if that parameter is
        // absent.
        String topTabName = "社区";
        Intent intent = getIntent();
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                topTabName = uri.getQueryParameter("forumname");
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("top_tab_name", topTabName);
        bundle.putBoolean("fromActivity",true);
        bundle.putString("pagettitle",getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(bundle));
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
