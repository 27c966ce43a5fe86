/*
 * Shows the daily hot-topics fragment under a back toolbar whose title comes from app config. For
 * a logged-in user, opening the screen marks the chat conversation with a fixed id as read and
 * clears the stored blacklist entries. The goToMain flag comes from the extras, or from the
 * task-root check on a VIEW intent. The flag is passed to the toolbar and decides whether back
 * finishes normally or goes to the main screen.
 */
package com.belrivel.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.chat.HomeHotFragment;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.database.user.UserManager;
import app.chat.core.manager.BlackListManager;

public class HomeHotActivity extends BaseActivity {
    private boolean goToMain = false;
    private Toolbar toolbar;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_hot);
        setSlideBack();
        try {
            if (UserManager.getInstance().isLogin()) {
                // The true argument asks the chat SDK to create the conversation if it does not
                // exist, so markAllMessagesAsRead always has an object to act on.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation("quadalio_daily_topic", EMConversation.EMConversationType.Chat, true);
                conversation.markAllMessagesAsRead();
                BlackListManager.getInstance().getDao().clear();
            }
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            if (getIntent() != null) {
                // A VIEW intent overrides the extra: back goes to the main screen only when
                // nothing else in the task sits below this activity.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar = findViewById(R.id.toolbar);
        String todayHotName = ConfigHelper.getTodayHotName(mContext);
        setBaseBackToolbar(toolbar, todayHotName, goToMain);

        // The title view is optional in the toolbar layout. When present, it is made visible and
        // styled by the base helper.
        TextView textView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            setUniversalTitle(textView);
        }


        loadRootFragment(R.id.fl_container, HomeHotFragment.newInstance());
    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            // finishAndGoToMain is used instead of finish when the flag is set.
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
