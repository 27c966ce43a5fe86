package com.belrivel.forum.base;

import android.os.Bundle;
import android.view.View;

import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A column (a tab of a channel or of the home page). onCreate reads the column's arguments:
 * tab_id, channel_id, is_in_channel and channel_auth.
 */
public abstract class BaseColumnFragment extends BaseHomeFragment {

    protected int tabId;
    protected int channelId;
    protected boolean isInChannel;
    protected ChannelAuthEntity channelAuth;
    /** The app bar of the channel that shows this column (set by the channel's pager). */
    public AppBarLayout appBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id", tabId);
            channelId = args.getInt("channel_id", channelId);
            isInChannel = args.getBoolean("is_in_channel", isInChannel);
            if (args.getSerializable("channel_auth") instanceof ChannelAuthEntity) {
                channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
            }
        }
        super.onCreate(savedInstanceState);
    }

    /** The floating entrance the column shows over its list, or null. */
    public FloatEntrance getFloatEntrance() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public View getHeaderView() {
        return null;
    }

    public String getShareUrl() {
        return "";
    }

    public void onModuleChanged(Module module) {
    }

    /** The id of this column (its tab id). */
    public int getColumnId() {
        return tabId;
    }
}
