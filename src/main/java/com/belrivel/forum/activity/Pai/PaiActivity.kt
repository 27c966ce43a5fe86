/*
 * Hosts a PaiCustomFragment in fl_container, set up from a Module that initModuleConfig takes from
 * the "quanzi" config entry or, when there is none, builds from fixed defaults. init must call
 * initModuleConfig before it creates the fragment, because both the fragment's tab name and its
 * module come from the module field. While the activity is alive it is registered on the
 * application bus for night-mode events.
 */
package com.belrivel.forum.activity.Pai

import android.os.Bundle

import app.event.NightModeEvent

import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.BaseHomeFragment
import com.belrivel.forum.fragment.PaiCustomFragment
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Center
import com.qianfanyun.skinlibrary.bean.config.Left
import com.qianfanyun.skinlibrary.bean.config.Module

class PaiActivity : BaseActivity() {
    private var module: Module?= null

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai)
        setSlideBack()
        initModuleConfig()
        MyApplication.getBus().register(this)
        val bundle = Bundle()
        // Falls back to the default title when the module has no tab name, so a configured module
        // with an empty tab_name still shows the default.
        bundle.putString("top_tab_name", if (module == null || module?.getTab_name().isNullOrEmpty()) "本地圈" else module!!.getTab_name());
        bundle.putBoolean("isInMaintab", false);
        val paiCustomFragment: BaseHomeFragment = PaiCustomFragment.newInstance(bundle)
        paiCustomFragment.setModule(module)
        loadRootFragment(R.id.fl_container, paiCustomFragment)
    }

    private fun initModuleConfig(){
        if (ConfigProvider.getInstance(mContext).getModuleByType("quanzi") != null) {
            module = ConfigProvider.getInstance(mContext).getModuleByType("quanzi").clone()
        }
        // With no configured module, builds one with white bar colours, a centred default title,
        // dark title text and black status bar icons.
        if (module == null) {
            module = Module()
            val bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
            module!!.bar_color = bar_color
            val center = Center().apply { setCenter_option(2); setTitle("本地圈"); setTitle_color("#333333") }
            module!!.center = center
            module!!.statusbar_icon_color = "black"
            module!!.info_list_type = 1
        }
        // Left and right are replaced even on a configured module, so any configured right-side
        // items are dropped.
        val left: Left = Left().apply { setLeft_option(100) }
        module!!.left = left
        module!!.right = null
        // Any value other than "black", null included, gives light icons and a white back button.
        if ("black".equals(module!!.statusbar_icon_color)) {
            setStatusBarIconDark(true)
        } else {
            setStatusBarIconDark(false)
            module!!.left.setBack_color("#ffffff")
        }
    }

    override fun onDestroy() {
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }
    fun onEvent(nightModeEvent: NightModeEvent?) {
        setNightFrame()
    }

    /**
     * Rebuilds the module and reapplies the status bar icon colour.
     */
    override fun setAppTheme() {
        setIsShowLoadingView(false)
        initModuleConfig()
    }
}
