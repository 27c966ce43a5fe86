/*
 * Help screen with a hidden debug entry and several diagnostic actions. It offers a network-debug
 * toggle stored in CacheManager under open_network_debug, a link to NetworkActivity for the
 * current host, and an upload of crash logs along with a chat-state snapshot. Tapping tv_setting
 * five times within two seconds opens DebugInfoActivity; a sliding array of tap times tracks the
 * taps. init must run first, because it binds the views that the click handler and the toggle use.
 */
package com.belrivel.forum.activity.Setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.DebugInfoActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.ToggleButton;
import com.wangjing.dbhelper.model.im.QfConversation;

import app.chat.message.AppConfig;
import app.host.HostManager2;
import app.database.user.UserManager;
import app.util2.cache.CacheManager;
import app.chat.notify.ChatNotifier;
import app.crash.CrashHandler;
import app.chat.log.ChatLogManager;
import app.im.chat.ConversationManager;
import app.im.chat.ImChatManager;

import java.util.Arrays;
import java.util.List;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.tv_setting)
    public TextView tvSetting;
    @BindView(R.id.rl_network)
    public RelativeLayout rlNetwork;
    @BindView(R.id.rl_upload_error)
    public RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    public ToggleButton tbNetwork;

    /**
     * 多击停止的击数
     */
    private int maxClickCount = 5;

    /**
     * 多击的时间, 单位为毫秒
     */
    private long fullTime = 2000L;

    /**
     * 点击触发的时间点
     */
    private long[] clicks = new long[maxClickCount];

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        // Binding has to come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // The toggle starts from the stored flag, which defaults to off when nothing has been
        // saved, and each change writes the new state straight back.
        if (CacheManager.getInstance().getBoolean("open_network_debug", false)) {
            tbNetwork.toggleOn();
        } else {
            tbNetwork.toggleOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    CacheManager.getInstance().putBoolean("open_network_debug", true);
                } else {
                    CacheManager.getInstance().putBoolean("open_network_debug", false);
                }
            }
        });

    }

    /**
     * One handler serves four views, and the ViewBinding class routes each of their clicks here
     * through a debounced listener.
     */
    @OnClick({R.id.rl_finish, R.id.tv_setting, R.id.rl_network, R.id.rl_upload_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_setting:
                //每次点击时，数组向前移动一位
                System.arraycopy(clicks, 1, clicks, 0, clicks.length - 1);
                //为数组最后一位赋值
                clicks[clicks.length - 1] = SystemClock.uptimeMillis();
                // With five slots, clicks[0] holds the oldest tap still kept. Taps at 10000,
                // 10400, 10800, 11200 and 11600 ms give 10000 >= 11600 - 2000, so the debug screen
                // opens. The array is then zeroed, so the next trigger needs five fresh taps. If
                // the first tap were at 9500, the test would fail and the window would slide on.
                if (clicks[0] >= (SystemClock.uptimeMillis() - fullTime)) {
                    startActivity(new Intent(HelpActivity.this, DebugInfoActivity.class));
                    //初始化点击事件
                    clicks = new long[maxClickCount];
                }
                break;
            case R.id.rl_network:
                // Opens the network probe against whatever host HostManager2 currently returns.
                NetworkActivity.debugUrl(mContext, HostManager2.getHost());
                break;
            case R.id.rl_upload_error:
                dumpDebugInfo();
                break;
            default:
                break;
        }
    }


    /**
     * The chat snapshot is built and logged only for a logged-in user with AppConfig.appType equal
     * to 2, while the crash upload at the end runs in every case.
     */
    private void dumpDebugInfo() {
        if (UserManager.getInstance().isLogin() && AppConfig.appType == 2) {
            StringBuilder sb = new StringBuilder("");
            sb.append("im unread count:").append(ConversationManager.INSTANCE.getTotalUnreadCount()).append("\n");
            sb.append("ChatUtils.getUnreadMsgCountTotal:").append(ChatNotifier.getUnreadMessageCount2()).append("\n");
            sb.append("ChatUtils.getNoLoginMsgCount:").append(ChatNotifier.getUnreadTotal()).append("\n");
            sb.append("mute group:").append(Arrays.toString(ImChatManager.INSTANCE.getJoinedGroupIds().toArray())).append("\n");
            sb.append("每个会话：\n");
            List<QfConversation> list = ConversationManager.INSTANCE.getConversations();
            for (QfConversation conversation : list) {
                sb.append("im_id:").append(conversation.getId()).append(" unRead:").append(conversation.getUnReadMessageCount());
                // A conversation with no messages gets only its id and unread count; otherwise the
                // last message in its list is appended.
                if (!conversation.getMessageList().isEmpty()) {
                    sb.append(" message:").append(conversation.getMessageList().get(conversation.getMessageList().size() - 1).toString());
                }
                sb.append("\n");
            }
            ChatLogManager.INSTANCE.logWithTag(sb.toString(), "当前会话状态");
        }
        CrashHandler.getInstance().upload();
    }

    @Override
    public void setAppTheme() {

    }
}
