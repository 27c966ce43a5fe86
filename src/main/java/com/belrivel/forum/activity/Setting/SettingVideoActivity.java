/*
 * Settings screen with a single toggle for video autoplay. The saved state is read from
 * CacheManager under "wifi_video" (default false) and shown on the toggle. Each change writes the
 * new value back under the same key and posts an AutoPlayVideoEvent on the app bus. The close
 * button and the back key both just finish the activity.
 */
package com.belrivel.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.ToggleButton;
import com.qianfanyun.base.entity.event.pai.AutoPlayVideoEvent;

import app.util2.cache.CacheManager;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.setting_video_togglebutton)
    public ToggleButton btn_video;
    /**
     * The toolbar becomes the support action bar in initToolbar.
     */
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;


    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        setSlideBack();
        initToolbar();
        initListener();
        // The stored state is applied after the listener is attached in initListener.
        initToggleState();
    }

    @Override
    public void setAppTheme() {
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_video.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // The key matches the one read in initToggleState, so the choice survives a
                // restart of this screen.
                CacheManager.getInstance().putBoolean("wifi_video", on);
                AutoPlayVideoEvent event = new AutoPlayVideoEvent();
                event.setAutoPlay(on);
                // Posting on the shared bus tells any subscribers of the new autoplay setting
                // without a direct reference to them.
                MyApplication.getBus().post(event);

            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Zero insets let the custom toolbar content reach the edges, and the default title is
        // hidden because the layout supplies its own.
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initToggleState() {
        // A missing value counts as off.
        boolean isAutoPlay = CacheManager.getInstance().getBoolean("wifi_video", false);
        if (isAutoPlay) {
            btn_video.toggleOn();
        } else {
            btn_video.toggleOff();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
