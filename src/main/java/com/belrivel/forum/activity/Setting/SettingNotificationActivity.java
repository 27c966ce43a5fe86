/*
 * Offers two notification switches: do-not-disturb and push. Do-not-disturb is stored through
 * NotifyHelper and also turns the IM model's sound and vibration off when on, or back on when off.
 * The push switch calls NotifyHelper and mirrors its state into the cache key "open_umeng_push".
 * initSwitches reads the same key, defaulting to on, together with NotifyHelper's do-not-disturb
 * state to set the switches on open. The screen is registered on the app event bus from init until
 * onDestroy.
 */
package com.belrivel.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.ToggleButton;

import app.easemob.ImManager;
import app.im.chat.util.NotifyHelper;
import app.chat.notify.WebConfig;
import app.im.chat.event.NotifyEvent;
import app.util2.cache.CacheManager;

public class SettingNotificationActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.rl_finish) public RelativeLayout rl_finish;
    @BindView(R.id.tool_bar) public Toolbar toolbar;
    @BindView(R.id.setting_umeng_push) public ToggleButton btn_umeng_push;
    @BindView(R.id.setting_nodisturb) public ToggleButton btn_nodisturb;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_notification);
        ButterKnife.bind(this);
        // Checks registration first so that a repeated init does not register the same screen on
        // the bus twice.
        if (!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);
        setSlideBack();
        initToolbar();
        initSwitches();
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_nodisturb
                .setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
                    @Override
                    public void onToggleChanged(boolean isToggle) {
                        if (isToggle) {
                            NotifyHelper.setNoDisturb(true);
                            // Do-not-disturb is applied in two places: the NotifyHelper flag, plus
                            // the IM model's sound and vibration set to the opposite value.
                            ImManager.getInstance().getEaseModel().setSoundEnabled(false);
                            ImManager.getInstance().getEaseModel().setVibrateEnabled(false);
                        } else {
                            NotifyHelper.setNoDisturb(false);
                            ImManager.getInstance().getEaseModel().setSoundEnabled(true);
                            ImManager.getInstance().getEaseModel().setVibrateEnabled(true);
                        }
                    }
                });
        btn_umeng_push
                .setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
                    @Override
                    public void onToggleChanged(boolean isToggle) {
                        if (isToggle) {
                            NotifyHelper.setUmengPush(true);
                            // The cached flag is what initSwitches reads next time, so it must be
                            // written together with the NotifyHelper call.
                            CacheManager.getInstance().putBoolean("open_umeng_push", true);
                        } else {
                            NotifyHelper.setUmengPush(false);
                            CacheManager.getInstance().putBoolean("open_umeng_push", false);
                        }
                    }
                });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The listeners are attached here, before initSwitches sets the switches' starting states.
        initListener();
    }

    private void initSwitches() {
        if (NotifyHelper.isNoDisturb())
            btn_nodisturb.setToggleOn();
        else
            btn_nodisturb.setToggleOff();
        // Defaults to true, so the push switch shows on until a value has been stored.
        boolean isUseOfPush = CacheManager.getInstance().getBoolean("open_umeng_push", true);
        if (isUseOfPush)
            btn_umeng_push.setToggleOn();
        else
            btn_umeng_push.setToggleOff();
    }

    public void onEvent(NotifyEvent event) {
        if (event.isEnabled()) {
            WebConfig.setNotifyEnabled(getApplicationContext(), false);
        }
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
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }
}
