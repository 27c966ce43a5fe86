/*
 * Hosts the paid-video list screen. init sets the layout, then initView wires the back button,
 * keeps the toolbar title view and loads ContentPayVideoListOutFragment into the fl_content
 * container. Other code can change the toolbar text through setNewTitle. share shows a share
 * dialog that is built once and reused.
 */
package com.belrivel.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.video.ContentPayVideoListOutFragment;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import app.dialog.ForumShareDialog;
import app.base.core.ui.click.NoDoubleClickListener;

/**
 * 付费视频
 */

public class PayVideoListActivity extends BaseActivity {

    private static final String TAG = "HomeSpecialTopicActivit";

    private ImageView backView;

    private TextView titleView;

    private ForumShareDialog shareHelper;
    private int mode;
    private boolean initialized = false;

    /**
     * The dialog is created on first use and reused afterwards. Each call builds fresh share
     * entities from the data's title, url, description, image and direct fields.
     */
    private void share(ForumPlateShareEntity data) {
        if (shareHelper == null) {
            shareHelper = new ForumShareDialog.Builder(this.mContext, 5).build();
        }
        ShareEntity shareEntity = new ShareEntity("0", data.getTitle(), data.getUrl(), data.getDesc(), data.getImg(), 5, 0, 0, 1, data.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(data.getUrl(), null);
        shareHelper.showShareWithLocal(shareEntity, localShareEntity, null);
    }

    private void initView() {
        backView = (ImageView) findViewById(R.id.iv_back);
        backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Back taps go through onBackPressed, so they act like the system back key.
                PayVideoListActivity.this.onBackPressed();
            }
        });
        titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        loadRootFragment(R.id.fl_content, ContentPayVideoListOutFragment.newInstance());
    }


    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, PayVideoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_video_list);
        initView();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * titleView is assigned in initView, so calling this before init has run fails on a null view.
     */
    public void setNewTitle(String newTitle){
        titleView.setText(newTitle);
    }
}
