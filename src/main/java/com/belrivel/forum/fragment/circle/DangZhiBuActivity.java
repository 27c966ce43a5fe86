/*
 * Shows a DangZhiBuFragment chosen from the link that opened the activity. A non-empty tid query
 * parameter gives the tribe variant for that id, and any other link gives the plain variant.
 * onNewIntent makes the same choice again, so an activity that is reused shows the new link's
 * content.
 */
package com.belrivel.forum.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.util2.StringUtils2;

public class DangZhiBuActivity extends BaseActivity {
    private DangZhiBuFragment fragment;
    /**
     * Stays -1 until a link carries a non-empty tid, which Integer.valueOf parses, so tid must be
     * a decimal integer.
     */
    public int topicId = -1;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            if (StringUtils2.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                topicId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceForTribe(topicId, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent's data is read directly, not from getIntent(), which still returns the
        // old intent.
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            if (StringUtils2.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                topicId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceForTribe(topicId, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }
}
