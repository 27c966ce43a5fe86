/*
 * Shows the personal-center page as a single fragment inside an activity that slides in and out
 * sideways. setAppTheme builds a skin Module in one of two ways: it clones the "my" entry from
 * ConfigProvider, or it builds a built-in white header. It then replaces that Module with one
 * built by ModuleFactory, and init hands skinModule to the fragment it loads into fl_container.
 * From init until onDestroy the activity is registered on the app bus for night-mode events.
 */
package com.belrivel.forum.activity.My;

import android.os.Bundle;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.my.MyFragment;
import com.belrivel.forum.wedgit.slideback.SwipePanel;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;

import app.util2.ResourceUtils;
import app.chat.notify.ModuleFactory;
import app.event.NightModeEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 个人中心
 *
 */
public class MyActivity extends BaseActivity {

    /**
     * Header configuration for the fragment. setAppTheme fills it and init reads it, so init
     * expects it to be set already; otherwise the fragment receives null.
     */
    private Module skinModule;

    /**
     * Returns a new Left on every call, so applySkinConfig can set its back color without touching
     * any shared configuration.
     */
    private Left createLeftConfig() {
        Left left = new Left();
        left.setLeft_option(100);
        return left;
    }

    private void applySkinConfig() {
        // The configured module is cloned rather than used directly, so the setLeft call below
        // changes only this copy and not the one ConfigProvider holds.
        if (ConfigProvider.getInstance(mContext).getModuleByType("my") != null) {
            skinModule = ConfigProvider.getInstance(mContext).getModuleByType("my").clone();
        }
        // Fallback when no "my" module is configured: a white bar, a centered title, one
        // right-side entrance to the app scheme's setting path, and black status bar icons.
        if (skinModule == null) {
            skinModule = new Module();
            String[] color = new String[]{"#ffffff", "#ffffff", "#ffffff"};
            skinModule.setBar_color(color);

            Center center = new Center();
            center.setCenter_option(2);
            center.setTitle("我");
            center.setTitle_color("#333333");
            skinModule.setCenter(center);

            List<Entrance> flatEntrances = new ArrayList<>();
            Entrance entrance = new Entrance();
            entrance.setIcon("icon_my_set");
            entrance.setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://setting");
            flatEntrances.add(entrance);
            Right right = new Right();
            right.setFlat_entrances(flatEntrances);
            skinModule.setRight(right);

            skinModule.setStatusbar_icon_color("black");
        }
        Left left = createLeftConfig();
        skinModule.setLeft(left);
        // Only the exact string "black" gives dark icons. Any other value, including null, gives
        // non-dark icons and a white back color.
        if ("black".equals(skinModule.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);
        } else {
            setStatusBarIconDark(false);
            skinModule.getLeft().setBack_color("#ffffff");
        }
    }

    /**
     * Passed to ModuleFactory as a Kotlin function, which is why it returns Unit. It forwards the
     * flag straight to setStatusBarIconDark.
     */
    private Unit onStatusBarDarkChanged(Boolean isDarkMode) {
        setStatusBarIconDark(isDarkMode);
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.user_center_slide_in_right, R.anim.user_center_slide_out_left);
    }

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
        applySkinConfig();
        // The factory-built module replaces the one applySkinConfig produced, and it is the one
        // init passes to the fragment. The status bar call inside applySkinConfig still takes
        // effect.
        skinModule = ModuleFactory.INSTANCE.buildMyModule(mContext, this::onStatusBarDarkChanged);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The entry animation mirrors finish, which plays the opposite slide pair.
        overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        setSlideBack(new SwipePanel.OnSwipeBackListener() {
            @Override
            public void onSwipeBack(SwipePanel panel, int msg) {
                panel.setFinishing(true);
                finish();
            }
        });
        // This registration is undone in onDestroy. While it is active, posted NightModeEvent
        // objects reach onEvent.
        MyApplication.getBus().register(this);
        // The title is read from the launching scheme under the key pagettitle. The module is set
        // before the fragment is attached.
        BaseHomeFragment myFragment = MyFragment.newSidebarInstance(true,getValueFromScheme("pagettitle"));
        myFragment.setModule(skinModule);
        loadRootFragment(R.id.fl_container, myFragment);
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(NightModeEvent hrefeshedEvent) {
        setNightFrame();
    }

}
