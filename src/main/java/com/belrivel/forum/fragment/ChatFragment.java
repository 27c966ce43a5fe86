/*
 * Hosts the chat screen: a ViewPager with two tabs, contacts and messages, shown through a sliding
 * tab layout placed in the top bar, and keeps those pages current as IM events arrive. newInstance
 * stores a from-type and a title in the arguments. initTitleBar reads them back and, for
 * FROM_MESSAGE, replaces the given module with a fixed message-screen bar. onResume subscribes to
 * one IM source chosen by imType, either the Easemob client or ImChatManager, and onStop removes
 * both listeners. Callbacks that signal new, changed, deleted or recalled messages call
 * refreshAdapter on the UI thread, which asks the pager adapter to reload all history.
 */
package com.belrivel.forum.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.chat.adapter.ChatPagerAdapter;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.easemob.ImManager;
import app.event.PaiRefreshEvent;
import app.chat.notify.ChatNotifier;
import app.runtime.AppConfig;
import app.setting.base.AppSettings;
import app.im.chat.ImChatManager;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.cache.CacheManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天
 */
public class ChatFragment extends BaseHomeFragment {

    /**
     * Created in initViewPager, so it is null until init has run; isCurrentPageReady,
     * refreshAdapter and onTabReselected check for that.
     */
    public ChatPagerAdapter pagerAdapter;

    /**
     * Source-retained marker whose int constants are the values newInstance stores under
     * "fromType". initTitleBar treats only FROM_MESSAGE specially, so any other value, including
     * the 0 that a missing key yields, behaves like FROM_MAIN.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FromType {
        int FROM_MAIN = 1;
        int FROM_MESSAGE = 2;
    }

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.fragment_Chat)
    public LinearLayout fragment_Chat;

    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    @BindView(R.id.divider)
    public View divider;

    /**
     * The bus registration made here is undone in onDestroy.
     */
    @Override
    public void init() {
        MyApplication.getBus().register(this);
        initViewPager();
    }

    /**
     * The null check covers calls made before the views are bound or after unbind has set the
     * field to null.
     */
    public void setDividerVisibility(int visibility) {
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onFragmentHide() {

    }

    /**
     * Tab order fixes the page indexes: 0 is contacts and 1 is messages, the page that
     * setupTabLayout selects. The adapter gets the child fragment manager, so the pages live as
     * nested fragments of this one.
     */
    private void initViewPager() {
        String[] tabTitles = {"通讯录", "消息"};
        pagerAdapter = new ChatPagerAdapter(getChildFragmentManager(), tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The two keys written here, "fromType" and "pagettitle", must match the ones initTitleBar
     * reads back.
     */
    public static ChatFragment newInstance(int fromType, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putString("pagettitle", title);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    public void initTitleBar(Module module) {
        Bundle arguments = getArguments();
        // These defaults apply only when there are no arguments at all; with arguments but no
        // fromType key, Bundle.getInt returns 0 instead.
        int fromType = FromType.FROM_MAIN;
        String pagettitle = "";
        if (arguments != null) {
            fromType = arguments.getInt("fromType");
            pagettitle = arguments.getString("pagettitle");
        }
        if(fromType == FromType.FROM_MESSAGE){
            module = new Module();
            module.setLeft(new Left().setLeft_option(100));
            module.setCenter(new Center().setCenter_option(1).setTitle("消息").setTitle_color("#000000"));
            List<Entrance> list = new ArrayList<>();
            // The group-creation entry is added only when getChatGroupCreate() returns 1, so the
            // menu holds either three or four entries.
            if(AppSettings.getInstance().getChatGroupCreate() == 1){
                list.add(new Entrance().setIcon("ic_chat_create_group").setText("创建群组").setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://newgroup?need_login=true"));
            }
            list.add(new Entrance().setIcon("ic_chat_scan").setText("扫一扫").setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://scan"));
            list.add(new Entrance().setIcon("ic_chat_room_list").setText("聊天室列表").setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://grouplist"));
            list.add(new Entrance().setIcon("ic_chat_setting").setText("消息设置").setDirect(ResourceUtils.getString(R.string.app_name_pinyin) + "://chatsetting?need_login=true"));
            module.setRight(new Right().setList_entrances(list).setTake_up_icon("ic_take_up"));
            // The message screen also gets an opaque white background and a visible divider; both
            // are bound fields that unbind sets to null, hence the checks.
            if(fragment_Chat != null){
                fragment_Chat.setBackgroundColor(0xFFFFFFFF);
            }
            if(divider != null){
                divider.setVisibility(View.VISIBLE);
            }
        }
        // setupTabLayout hides the title view, so the text set on the next line goes onto a view
        // that stays GONE here.
        setupTabLayout(module);
        setTitleText(mainTabBar.getTvTitle(),pagettitle);
    }

    private void setTitleText(android.widget.TextView titleView, String title) {
        titleView.setText(title);
    }

    private void setupTabLayout(Module module) {
        if (mainTabBar == null) {
            return;
        }
        //加载tablayout
        QFSlidingTabLayout qfSlidingTabLayout = (QFSlidingTabLayout) LayoutInflater.from(context).inflate(R.layout.layout_chat_tab, null, false);
        // Reads the center title color, which is "#000000" on the FROM_MESSAGE path.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        String tab_color = module.getCenter().getTitle_color();
        int tabColor = 0;
        if(!TextUtils.isEmpty(tab_color)){
            tabColor = Color.parseColor(tab_color);
            qfSlidingTabLayout.setIndicatorColor(tabColor);
            qfSlidingTabLayout.setTextSelectColor(tabColor);
            // Unselected text keeps the RGB but drops alpha to (int)(255 * 0.7f) = 178, so for
            // "#000000" it becomes ARGB(178, 0, 0, 0).
            qfSlidingTabLayout.setTextUnselectColor(Color.argb((int)(255 * 0.7f), Color.red(tabColor), Color.green(tabColor), Color.blue(tabColor)));
        }
        // For sdkType 3 the indicator color is replaced by the configured main color at the same
        // 178 alpha, overriding the title color set above. For sdkType 2 only the indicator width,
        // corner radius and bottom margin change.
        if (AppConfig.sdkType == 3) {
            int tab_bar_select = ConfigHelper.getColorMainInt(context);
            qfSlidingTabLayout.setIndicatorColor(Color.argb((int)(255 * 0.7f), Color.red(tab_bar_select), Color.green(tab_bar_select), Color.blue(tab_bar_select)));
            qfSlidingTabLayout.setIndicatorWidthEqualTitle(true);
            qfSlidingTabLayout.setIndicatorStyle(4);
        }
        if (AppConfig.sdkType == 2) {
            qfSlidingTabLayout.setIndicatorWidthHalfTitle(true);
            qfSlidingTabLayout.setIndicatorCornerRadius(2);
            qfSlidingTabLayout.setIndicatorMargin(0, 0, 0, 6);
        }
        //设置viewpager
        qfSlidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(1);
        // Hiding the title after setConfig keeps it hidden whatever the module sets; the tabs then
        // fill a 160dp-wide, full-height slot centered in the bar.
        mainTabBar.setConfig(module);
        mainTabBar.getTvTitle().setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils2.dp2px(context, 160), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mainTabBar.addCenterView(qfSlidingTabLayout, layoutParams);
        // Back closes the host activity; the null check skips this when the fragment is no longer
        // attached.
        mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onFragmentShow() {
    }

    @Override
    public void initData() {
    }

    private void onSetupEmpty() {
    }

    /**
     * Listener used when imType is not 1; it is added in onResume and removed in onStop. Deletions
     * and updates post refreshAdapter to the UI thread through the activity, and skip that when
     * the fragment is detached.
     */
    public ImChatManager.ImMessageListener chatMessageListener = new ImChatManager.ImMessageListener() {
        @Override
        public void onMessageSent(@NotNull QfMessage message) {}

        @Override
        public void onMessageDeleted(@NotNull QfMessage message) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
            }
        }

        @Override
        public void onMessageUpdated(@NotNull QfMessage message) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
            }
            // Messages of chat_type 1 are also handed to ChatNotifier; this call does not depend
            // on the activity check above.
            if(message.getChat_type() == 1){
                ChatNotifier.handleIncomingMessage(message, context);
            }
        }

        @Override
        public void onMessageReceived(@NotNull QfMessage message) {
        }
    };

    /**
     * Reports false until the adapter exists; otherwise it defers to the adapter.
     */
    public boolean isCurrentPageReady() {
        if (pagerAdapter != null) {
            return pagerAdapter.isCurrentPageReady();
        }
        return false;
    }

    public void refreshCurrentPage(){
        pagerAdapter.refreshPage(viewPager.getCurrentItem());
    }

    /**
     * Reloads history on every page, not just the visible one; it does nothing before
     * initViewPager has run.
     */
    public void refreshAdapter(){
        if(pagerAdapter != null){
            pagerAdapter.refreshAllHistory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEventMainThread(LoginOutEvent event) {
    }

    public void onEventMainThread(PaiRefreshEvent event) {
    }

    /**
     * Refreshes the user details shown in the tab bar when the bus delivers an
     * UpdateUserInfoEvent.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        mainTabBar.refreshUserInfo();
    }

    /**
     * Only one of the two listeners is added on each call; the bar's user info is refreshed each
     * time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 1 means Easemob is the active IM channel
        if (app.chat.message.AppConfig.imType == 1) {
            EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
        } else {
            ImChatManager.INSTANCE.addMessageListener(chatMessageListener);
        }
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    @Override
    public void onStop() {
        // Both listeners are removed regardless of which one onResume added, so this step needs no
        // check of imType.
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
        ImChatManager.INSTANCE.removeMessageListener(chatMessageListener);
    }

    /**
     * Re-tapping the tab reloads only the visible page; any exception is printed and swallowed so
     * the tap never propagates a failure.
     */
    @Override
    public void onTabReselected() {
        try {
            if (pagerAdapter != null && viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                pagerAdapter.refreshPage(currentItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    /**
     * Listener used when imType is 1; received, command and recalled messages each post
     * refreshAdapter to the UI thread.
     */
    public EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<com.hyphenate.chat.EMMessage> list) {
            //消息到达，接收到息的广播
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
            }
            // The conversation for the today-hot account is looked up once, before the loop, and
            // it is the only conversation that messages are removed from.
            EMConversation emConversation = com.hyphenate.chat.EMClient.getInstance().chatManager().getConversation(AppSettings.getInstance().getTodayHotAccount());
            if (list != null && list.size() > 0) {
                for (com.hyphenate.chat.EMMessage messge : list) {
                    // A received message whose service_message_id extension is non-null and
                    // already held by CacheManager causes the earlier service message with that
                    // id, found by ChatNotifier, to be removed. Messages without the key, or with
                    // an id that is not cached, are left alone.
                    if (messge.ext().containsKey("service_message_id") && messge.ext().get("service_message_id") != null) {
                        String serviceMessageId = messge.ext().get("service_message_id").toString();
                        if (CacheManager.getInstance().contains(serviceMessageId)) {
                            com.hyphenate.chat.EMMessage emMessage = ChatNotifier.findServiceMessage(serviceMessageId);
                            if (emMessage != null) {
                                emConversation.removeMessage(emMessage.getMsgId());
                            }
                        }
                    }
                }
            }

        }

        @Override
        public void onCmdMessageReceived(List<com.hyphenate.chat.EMMessage> list) {
            //收到透传消息
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
            }
            // Each command message body is cast to EMCmdMessageBody; only the updateFriendName
            // action is acted on, by passing the message to
            // ImManager.updateFriendNameInConversations, and other actions are ignored.
            for (com.hyphenate.chat.EMMessage emMessage : list) {
                EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) emMessage.getBody();
                if (cmdMessageBody.action().equals("updateFriendName")) {
                    ImManager.updateFriendNameInConversations(emMessage);
                }
            }

        }

        @Override
        public void onMessageRead(List<com.hyphenate.chat.EMMessage> messages) {
            //消息被阅读，并且发送了已读回执
        }

        @Override
        public void onMessageDelivered(List<com.hyphenate.chat.EMMessage> message) {
            //消息接收到已送回执
        }

        @Override
        public void onMessageChanged(com.hyphenate.chat.EMMessage message, Object change) {

        }

        // A recall only triggers refreshAdapter; nothing else is done with the list.
        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshAdapter();
                    }
                });
            }
        }
    };

    /** Set while the message list is in edit mode; the back key on the main screen leaves it first. */
    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Only clears the flag; no view is touched here.
     */
    public void exitEditMode() {
        editMode = false;
    }
}
