/*
 * Settings screen that links to legal and permission explanations. onClick dispatches on the
 * clicked view's id: the agreement and privacy rows go through Navigator, and the permission and
 * SDK rows open pages in SystemWebviewActivity. The rows are looked up and wired in initViews,
 * which init calls after setContentView so that the ids resolve.
 */
package com.belrivel.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.retrofit.HostManager;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;

import app.chat.notify.Navigator;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout finishButton, userAgreementLayout, privacyLayout, permissionLayout, sdkLayout;
    public Toolbar toolbar;

    private void initViews() {
        finishButton = (RelativeLayout) findViewById(R.id.rl_finish);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        userAgreementLayout = (RelativeLayout) findViewById(R.id.explain_xieyi);
        privacyLayout = (RelativeLayout) findViewById(R.id.explain_yinsi);
        permissionLayout = (RelativeLayout) findViewById(R.id.explain_permission);
        sdkLayout = (RelativeLayout) findViewById(R.id.explain_sdk);

        finishButton.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        permissionLayout.setOnClickListener(this);
        sdkLayout.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The close row goes through onBackPressed, so it follows whatever back behavior the
            // base activity defines.
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                Navigator.openServiceProvision(this);
                break;
            case R.id.explain_yinsi:
                Navigator.openPrivacyPolicy(this);
                break;
            case R.id.explain_permission:
                // The permission description is a local page bundled in the app's assets, so it
                // loads without network access.
                SystemWebviewActivity.jump(ExplainActivity.this, "file:///android_asset/apppermissiondes.html", "", false, false, true, 0, false, "");
                break;
            case R.id.explain_sdk:
                // The SDK instruction path is appended directly to HostManager.HOST, so the page
                // follows whichever host is configured.
                SystemWebviewActivity.jump(ExplainActivity.this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;
        }
    }
}
