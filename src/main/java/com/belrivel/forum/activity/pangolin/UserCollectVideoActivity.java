/*
 * Shows the fragment that the video card provider's createFavouriteFragment builds for this
 * screen's tag. It sits under a toolbar whose title is hidden and whose close control finishes the
 * activity.
 */
package com.belrivel.forum.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.video.provider.VideoCardProviderHolder;

public class UserCollectVideoActivity extends BaseActivity {

    @BindView(R.id.title_collect_video)
    public TextView titleTv;

    @BindView(R.id.tool_bar_collect_video)
    public Toolbar toolbar;

    @BindView(R.id.finish_collect_video)
    public RelativeLayout rl_finish;

    private String activityTag = "UserCollectVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        // Follows setContentView because the bound views are looked up in the window's content.
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Fragment fragment = VideoCardProviderHolder.getProvider().createFavouriteFragment(activityTag);

        // add keeps any fragment already in layout2 and registers this one under the tag
        // favouriteVide, which findFragmentByTag can use to retrieve it. commitAllowingStateLoss
        // lets the commit run even after state was saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout2, fragment, "favouriteVide")
                .commitAllowingStateLoss();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
