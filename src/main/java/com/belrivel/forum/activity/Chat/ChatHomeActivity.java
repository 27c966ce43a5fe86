/*
 * Hosts a ChatFragment, built from 2 and the "pagettitle" value read from the launch scheme, in
 * fl_container, with swipe-back enabled.
 */
package com.belrivel.forum.activity.Chat;

import android.os.Bundle;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.ChatFragment;

public class ChatHomeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_home);
        setSlideBack();    //侧滑返回

        loadRootFragment(R.id.fl_container, ChatFragment.newInstance(2, getValueFromScheme("pagettitle")));
    }

    @Override
    public void setAppTheme() {

    }
}
