/*
 * Opens a screen that hosts the list fragment with its back button shown. navToActivity starts it
 * from any Context, and init inflates the layout and places the fragment in its container.
 */
package com.belrivel.forum.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;

/**
 * 其他党支部
 */
public class OtherZhibuActivity extends BaseActivity {

    /**
     * 页面路由
     */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, OtherZhibuActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_zhibu);
        // Passing false makes the list show rl_back, whose click finishes this activity.
        loadRootFragment(R.id.fl_container, ZhiBuListFragment.newInstance(false));
    }

    @Override
    public void setAppTheme() {

    }
}
