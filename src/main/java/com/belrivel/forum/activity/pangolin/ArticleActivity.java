/*
 * Hosts one video card fragment from VideoCardProviderHolder, choosing a single-tab or multi-tab
 * fragment by the TabType in the starting intent. init sets up the toolbar and back button, adds a
 * mode suffix to pageTag and passes that tag to the provider. onDestroy releases the provider
 * under the same tag, so both calls must see the same pageTag value.
 */
package com.belrivel.forum.activity.pangolin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.video.provider.VideoCardProviderHolder;

public class ArticleActivity extends BaseActivity {

    /**
     * Value expected under the intent extra "type"; it picks which factory method runs and which
     * suffix the page tag gets.
     */
    public enum TabType { SINGLE_TAB, MULTI_TAB; }

    /**
     * Per-instance key shared with the provider; for example, a single-tab page creates its
     * fragment and later releases it under "ArticleActivity_single".
     */
    public String pageTag = "ArticleActivity";

    @BindView(R.id.root_article)
    public LinearLayout root;
    @BindView(R.id.tool_bar_article)
    public Toolbar toolbar;
    @BindView(R.id.finish_article)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    public TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        setSlideBack();
        root.setBackgroundColor(Color.WHITE);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        //设置是否显示名字
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The starting intent must put a TabType under "type".
        TabType tabType = (TabType) getIntent().getSerializableExtra("type");
        switch (tabType) {
            case SINGLE_TAB:
                pageTag = pageTag + "_single";
                Fragment fragmentSingle = VideoCardProviderHolder.getProvider().createSingleTabFragment(pageTag);
                // commitAllowingStateLoss lets the fragment be added even after the activity state
                // has been saved, but that change is then not part of the saved state.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragmentSingle)
                        .commitAllowingStateLoss();
                break;
            case MULTI_TAB:
                pageTag = pageTag + "_multi";
                Fragment fragmentMulti = VideoCardProviderHolder.getProvider().createMultiTabFragment(pageTag);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragmentMulti)
                        .commitAllowingStateLoss();
                break;
            default:
                break;
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void onDestroy(){
        super.onDestroy();

        // Runs after super.onDestroy, using the tag with the suffix that init added.
        VideoCardProviderHolder.getProvider().release(pageTag);
    }

    /**
     * Empty override, so this activity applies no theme settings of its own here.
     */
    @Override
    public void setAppTheme() {
    }
}
