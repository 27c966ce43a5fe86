/*
 * Settings screen for choosing whether web pages use the X5 core. A toggle mirrors and writes
 * AppSettings' X5 flag, one row opens a feedback check page in SystemWebviewActivity, and the
 * close row goes back. init must inflate the layout before initView looks up the views and
 * initToggle reads them.
 */
package com.belrivel.forum.activity.Setting.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.belrivel.forum.wedgit.ToggleButton;

import app.setting.base.AppSettings;

public class X5SettingActivity extends BaseActivity implements View.OnClickListener {
    private ToggleButton useX5Toggle;
    private RelativeLayout checkX5Layout;
    private RelativeLayout finishLayout;
    private Toolbar toolbar;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5setting);
        initView();
        initToggle();
    }

    private void initView() {
        toolbar = findViewById(R.id.tool_bar);
        useX5Toggle = findViewById(R.id.tb_usex5);
        checkX5Layout = findViewById(R.id.rl_check_x5);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
        checkX5Layout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
    }


    private void initToggle() {
        toolbar.setContentInsetsAbsolute(0, 0); //设置toolbar空隙0dp
        // Only the initial state is read here; each later change is written at once through
        // setUseX5Core.
        if (AppSettings.getInstance().isX5CoreEnabled())
            useX5Toggle.toggleOn();
        else
            useX5Toggle.toggleOff();
        useX5Toggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                //设置是否使用or不使用X5Core
                //on 为true则使用X5，false则不使用
                AppSettings.getInstance().setUseX5Core(on);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_check_x5:
                // The check row opens a fixed feedback page through SystemWebviewActivity.jump.
                SystemWebviewActivity.jump(this, "http://soft.imtt.qq.com/browser/tes/feedback.html");
                break;
            case R.id.rl_finish:
                // Closing goes through onBackPressed, so it follows the activity's normal back
                // handling.
                onBackPressed();
                break;
        }
    }
}
