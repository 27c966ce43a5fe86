/*
 * Holds a tab's config Module and replays it into overridable hooks once the views exist.
 * onViewCreated first lets BaseLazyFragment finish, which means initViews and maybe the first
 * load. It then applies the module again through setModule and calls initListeners, initTitleBar,
 * setupMainTabBar, setupTabBar and applySkin in that order. Every hook is empty here, and each may
 * receive null when no module was set.
 */
package com.belrivel.forum.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A fragment that a bottom tab of MainTabActivity (or a channel screen) shows. It carries the tab's
 * config Module (setModule) and hands it to the title-bar hooks once its views are made.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    protected Module module;

    public void setModule(Module module) {
        this.module = module;
    }

    public Module getModule() {
        return module;
    }

    /** Keeps the tab's module until the views are made; onViewCreated then hands it to setModule. */
    public void setModuleOnViewCreated(Module module) {
        this.module = module;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (module != null) {
            // setModule is called again after the views exist, so a subclass override that touches
            // views runs with the stored module.
            setModule(module);
        }
        initListeners();
        initTitleBar(module);
        setupMainTabBar(module);
        setupTabBar(module);
        applySkin(module);
    }

    public void initListeners() {
    }

    public void initTitleBar(Module module) {
    }

    public void setupMainTabBar(Module module) {
    }

    public void setupTabBar(Module module) {
    }

    public void applySkin(Module module) {
    }

    /** Scrolls the page to its top. */
    public void scrollToTop() {
    }

    public void onRefresh() {
    }

    public void onTabReselected() {
    }

    public void onPageVisible() {
    }

    public void onPageHidden() {
    }

    public void onFragmentShow() {
    }

    public void onFragmentHide() {
    }

    /** Shows the page title handed in with the arguments on the title bar; an empty one keeps the tab's title. */
    public void setTitle(TextView tvTitle, String title) {
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }
}
