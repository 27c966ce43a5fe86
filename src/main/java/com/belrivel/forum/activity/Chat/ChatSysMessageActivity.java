/*
 * Shows the system notification hub: a toolbar plus rows that each open a notification screen.
 * OnClick sends each row id to its own screen or router call. The wallet row is shown only when
 * AppSettings reports getInReview() as 0.
 */
package com.belrivel.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

import app.setting.base.AppSettings;
import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;

public class ChatSysMessageActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_sys_message);

        setSlideBack();
        findViews();
        setupToolbar();

    }

    @Override
    public void setAppTheme() {
        // 不换肤
    }

    private void setupToolbar() {
        setBaseBackToolbar(toolbar, "系统通知");
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_chat_wallet);
        // Any non-zero review flag hides the wallet row, so the wallet case in OnClick only runs
        // when the row is visible.
        if (AppSettings.getInstance().getInReview() == 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
    }

    /**
     * Ids not listed fall through to default and do nothing; the fans and wallet rows open through
     * router helpers instead of explicit Intents.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chat_at :
                startActivity(new Intent(mContext, MessageAtActivity.class));
                break;
            case R.id.ll_chat_comment :
                startActivity(new Intent(mContext, MessageCommentNoticeActivity.class));
                break;
            case R.id.ll_chat_zan :
                startActivity(new Intent(mContext, MessageLikeActivity.class));
                break;
            case R.id.ll_love_notice :
                startActivity(new Intent(mContext, ChatFriendActivity.class));
                break;
            case R.id.ll_chat_fans :
                UrlRouter.openFansList(mContext);
                break;
            case R.id.ll_chat_wallet :
                Navigator.openClearWalletNotice(mContext);
                break;
            case R.id.ll_chat_notice :
                startActivity(new Intent(mContext, GroupInformActivity.class));
                break;
            default :
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
