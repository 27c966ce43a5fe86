package com.belrivel.forum.activity.video;

import android.os.Bundle;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.ShortVideoFragment;
import com.belrivel.forum.util.StaticUtil;

/**
 * 短视频页面布局是加载ShortVideoFragment
 */
public class ShortVideoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video);
        this.setSlideBack();
        // The fragment is added under the tag "f1" only when no instance with that tag has been
        // restored already.
        if (getSupportFragmentManager().findFragmentByTag("f1") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_root, ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE), "f1").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the activity instead of going through the default back handling.
        finish();
    }
}
