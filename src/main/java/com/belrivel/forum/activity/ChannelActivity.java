/*
 * Hosts a channel page as one root fragment and uses the scheme value "cid" to decide whether that
 * fragment gets a module. Only "4" builds one, from ModuleFactory, together with a slide-in
 * transition and a status bar callback; "0", "1", "2", "5" and any other value leave it null. The
 * fragment's title comes from the scheme value "pagettitle".
 */
package com.belrivel.forum.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.chat.notify.ModuleFactory;

public class ChannelActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        Module mModule = null;
        switch (getValueFromScheme("cid")) {
            case "0":
            case "1":
            case "2":
            case "5": {
                break;
            }
            // 我的
            case "4": {
                this.overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
                // The callback receives whether the bar is white and passes that to
                // setStatusBarIconDark; returning null satisfies the callback's return type.
                mModule = ModuleFactory.INSTANCE.buildMyModule(mContext, isWhite -> {
                    setStatusBarIconDark(isWhite);
                    return null;
                });
                break;
            }
        }
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();

        BaseHomeFragment fragment = ChannelFragment.newInstanceWithArgs("", false, getValueFromScheme("pagettitle"), false);
        fragment.setModule(mModule);

        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new one; nothing here
        // rebuilds the fragment.
        setIntent(intent);
    }

}
