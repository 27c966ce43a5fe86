/*
 * Turns a tab's config module into its page. create(Context, int) looks up the module in the skin
 * config's layout settings, create(Module) picks a fragment class by the module's type string, and
 * the chosen fragment is then handed its module. Some types read the shared argument Bundle, while
 * others take only their own factory arguments.
 */
package app.forum.base.widget;

import android.content.Context;
import android.os.Bundle;

import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.ChatFragment;
import com.belrivel.forum.fragment.PaiCustomFragment;
import com.belrivel.forum.fragment.ShortVideoFragment;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.belrivel.forum.fragment.circle.DangZhiBuFragment;
import com.belrivel.forum.fragment.discover.DiscoveryFragment;
import com.belrivel.forum.fragment.home.HomeAllForumFragment;
import com.belrivel.forum.fragment.my.MyFragment;
import com.belrivel.forum.fragment.pai.PaiCustomFragment_New;
import com.belrivel.forum.util.StaticUtil;
import com.belrivel.forum.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.List;

/**
 * Makes the fragment of a bottom tab of MainTabActivity from the tab's config module
 * (layout_setting.modules[index]). The centre "publish" button and unknown types have no page: null.
 */
public class TabFragmentFactory {

    private TabFragmentFactory() {
    }

    public static BaseHomeFragment create(Context context, int index) {
        List<Module> modules = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules();
        // An absent module list or an index outside it gives null instead of throwing; for
        // example, index 5 with five modules returns null.
        if (modules == null || index < 0 || index >= modules.size()) {
            return null;
        }
        Module module = modules.get(index);
        BaseHomeFragment fragment = create(module);
        if (fragment != null) {
            // The module is attached only when a fragment was made; a null result is passed
            // straight back.
            fragment.setModuleOnViewCreated(module);
        }
        return fragment;
    }

    private static BaseHomeFragment create(Module module) {
        // A null type becomes empty text because a switch on a null String throws; empty text then
        // falls to the default case.
        String type = module.getType() == null ? "" : module.getType();
        String title = module.getTab_name();
        Bundle args = new Bundle();
        // These entries reach only the types that are handed args (channel, dynamic, my, find,
        // define); the other types ignore the Bundle.
        args.putString("pagettitle", title);
        args.putBoolean("isInMaintab", true);
        args.putBoolean("isFromModule", true);
        switch (type) {
            case "channel":
                return ChannelFragment.newInstance(args, false);
            case "community":
                return HomeAllForumFragment.newInstance(title);
            case "quanzi":
                return PaiCustomFragment_New.newInstance();
            case "dynamic":
                return PaiCustomFragment.newInstance(args);
            case "message":
                return ChatFragment.newInstance(ChatFragment.FromType.FROM_MAIN, title);
            case "my":
                return MyFragment.newInstance(args);
            case "find":
                return DiscoveryFragment.newInstance(args);
            case "tribe":
                return DangZhiBuFragment.newInstance(true);
            case "tiny_video":
                return ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE);
            case "define": {
                // The custom page is a web fragment: its Bundle adds the module's URL and title,
                // shows the toolbar and hides the back button.
                SystemWebViewFragment web = new SystemWebViewFragment();
                args.putString("url", module.getDefine_direct_url());
                args.putString("title", title);
                args.putBoolean("show_toolbar", true);
                args.putBoolean("show_back", false);
                web.setArguments(args);
                return web;
            }
            // Any other type, including the empty one, has no page.
            default:
                return null;
        }
    }
}
