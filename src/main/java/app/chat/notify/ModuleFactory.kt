/*
 * Builds skin-library Module objects that describe a screen's top bar: the bar colours, a left
 * option, a centred title with its colour, and right-hand entrances. The community and tab
 * builders start from whatever ConfigProvider returns for a module type, or a blank Module when it
 * returns null, and then overwrite the bar, left, centre and right parts with fixed values. The
 * default and "my" builders always start from a blank Module. Each function is independent and
 * returns a new or cloned module, so no state is shared between calls.
 */
package app.chat.notify

import android.content.Context
import android.text.TextUtils
import app.util2.ResourceUtils
import com.belrivel.forum.R
import com.qianfanyun.skinlibrary.ConfigProvider
import com.qianfanyun.skinlibrary.bean.config.Center
import com.qianfanyun.skinlibrary.bean.config.Entrance
import com.qianfanyun.skinlibrary.bean.config.Left
import com.qianfanyun.skinlibrary.bean.config.Module
import com.qianfanyun.skinlibrary.bean.config.Right

object ModuleFactory {

    /**
     * Produces the same bar as getCommunityModule without consulting ConfigProvider, so it needs
     * no Context; the tab-name check reads a Module constructed just above.
     */
    fun buildDefaultModule(): Module {
        val module = Module()
        // All three entries of the bar colour array are white.
        module.setBar_color(arrayOf("#ffffff", "#ffffff", "#ffffff"))
        val left = Left()
        left.setLeft_option(100)
        module.setLeft(left)
        val center = Center()
        center.setCenter_option(2)
        if (!TextUtils.isEmpty(module.getTab_name())) {
            center.setTitle(module.getTab_name())
        } else {
            center.setTitle("社区")
        }
        center.setTitle_color("#333333")
        module.setCenter(center)
        val right = Right()
        val list = arrayListOf<Entrance>()
        val entrance = Entrance()
        // The single right-hand entrance opens the forum publish page through the app's URI
        // scheme, with need_login=true in the query.
        entrance.setDirect("qianfanyidong://forumpublish?need_login=true")
        entrance.setIcon("icon_forum_publish")
        entrance.setTintColor("#000000")
        list.add(entrance)
        right.setFlat_entrances(list)
        module.setRight(right)
        return module
    }

    fun getCommunityModule(context: Context): Module {
        // NOTE: module is cloned
        var module = ConfigProvider.getInstance(context).getModuleByType("community")?.clone()
        // Reached when no "community" module is configured, because the safe call then yields
        // null; the rest of the method only fills in fields, so it works on a blank module too.
        if (module == null) module = Module()

        module.setBar_color(arrayOf("#ffffff", "#ffffff", "#ffffff"))
        val left = Left()
        left.setLeft_option(100)
        module.setLeft(left)
        val center = Center()
        center.setCenter_option(2)
        // TextUtils.isEmpty treats null and "" alike, so a configured tab name such as "Forum"
        // becomes the title, while a missing or empty one gives the fixed fallback.
        if (!TextUtils.isEmpty(module.getTab_name())) {
            center.setTitle(module.getTab_name())
        } else {
            center.setTitle("社区")
        }
        center.setTitle_color("#333333")
        module.setCenter(center)
        val right = Right()
        val list = arrayListOf<Entrance>()
        val entrance = Entrance()
        entrance.setDirect("qianfanyidong://forumpublish?need_login=true")
        entrance.setIcon("icon_forum_publish")
        entrance.setTintColor("#000000")
        list.add(entrance)
        right.setFlat_entrances(list)
        module.setRight(right)
        return module
    }

    /**
     * titleColor is called exactly once, synchronously, before the module is returned.
     */
    fun buildMyModule(context: Context, titleColor: (Boolean) -> Unit): Module {
        val module = Module()
        module.setBar_color(arrayOf("#ffffff", "#ffffff", "#ffffff"))
        val center = Center()
        center.apply { setCenter_option(2); setTitle("我"); setTitle_color("#333333") }
        module.setCenter(center)

        val list = arrayListOf<Entrance>()
        val entrance = Entrance().apply { setIcon("icon_my_set") }
            .apply { setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://" + "setting") }
        list.add(entrance)
        module.setRight(Right().apply { setFlat_entrances(list) })
        module.setStatusbar_icon_color("black")
        val left = Left()
        left.setLeft_option(100)
        module.setLeft(left)
        // When the getter returns the "black" set above, titleColor receives true and the left
        // back colour is left unset.
        if ("black" == module.getStatusbar_icon_color()) {
            titleColor(true)
        } else {
            titleColor(false)
            module.getLeft().setBack_color("#ffffff")
        }
        return module
    }

    /**
     * tabName is used only as the fallback title. The right side is replaced with an empty
     * Right(), so entrances from the configured module do not carry over.
     */
    fun buildTabModule(context: Context, tabType: String, tabName: String): Module {
        // NOTE: module is cloned
        var module = tabType.let { ConfigProvider.getInstance(context).getModuleByType(it) }?.clone()
        if (module == null) module = Module()

        module.setBar_color(arrayOf("#ffffff", "#ffffff", "#ffffff"))
        val left = Left()
        left.setLeft_option(100)
        module.setLeft(left)
        val center = Center()
        center.setCenter_option(2)
        center.setTitle_color("#333333")
        if (!TextUtils.isEmpty(module.getTab_name())) {
            center.setTitle(module.getTab_name())
        } else {
            center.setTitle(tabName)
        }
        // Center replaces the cloned module's configured center.
        module.setCenter(center)
        module.setRight(Right())

        return module
    }
}
