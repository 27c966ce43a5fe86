/*
 * Turns a column's numeric type into the fragment that shows it. Most types pass one shape of
 * arguments: column id, owning channel id, whether it sits inside a channel, and the channel's
 * auth. The special topic and channel types first read an id out of extra through idOf. The
 * dynamic type builds its argument bundle by hand. createFragment gives the same result as create.
 * An unlisted type yields null, so callers must filter types before calling.
 */
package app.chat.notify;

import com.belrivel.forum.base.BaseColumnFragment;
import com.belrivel.forum.base.BaseLazyFragment;
import com.belrivel.forum.fragment.PaiCustomFragment;
import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.belrivel.forum.fragment.home.CommonChannelChildFragment;
import com.belrivel.forum.fragment.home.FollowInfoFlowFragment;
import com.belrivel.forum.fragment.home.HomeForumFragment;
import com.belrivel.forum.fragment.home.HomeForumHotFragment;
import com.belrivel.forum.fragment.home.HomeInfoFlowFragment;
import com.belrivel.forum.fragment.home.HomeMainFragment;
import com.belrivel.forum.fragment.home.HomePaiFragment;
import com.belrivel.forum.fragment.home.HomeSpecialTopicFragment;
import com.belrivel.forum.fragment.home.HomeTopicFragment;
import com.belrivel.forum.fragment.home.MultiHomeActivityFragment;
import com.belrivel.forum.fragment.pangolin.TopNovelOrVideoFragment;
import com.belrivel.forum.webviewlibrary.SystemWebViewFragment;

import android.os.Bundle;

/**
 * Makes the fragment of a column (a tab of a channel, or a column opened on its own) from the
 * column's type. Type 10 is never shown and type 13 only inside a channel (ChannelPagerAdapter,
 * ValueUtils); ColumnEditEntity.allTypes lists the types made here, and those filters keep any other
 * type from reaching this factory (null).
 * extra: the channel id of a channel column, the special topic id of a special topic column (else the
 * column's own id).
 */
public class ColumnFragmentFactory {

    /**
     * These are the codes create switches on; each must stay distinct, or the switch will not
     * compile.
     */
    public static final int TYPE_INFO_FLOW = 1;
    public static final int TYPE_FORUM = 2;
    public static final int TYPE_FORUM_HOT = 3;
    public static final int TYPE_PAI = 4;
    public static final int TYPE_TOPIC = 5;
    public static final int TYPE_SPECIAL_TOPIC = 6;
    public static final int TYPE_ACTIVITY = 7;
    public static final int TYPE_WEB = 8;
    public static final int TYPE_CHANNEL = 9;
    public static final int TYPE_HOME_MAIN = 11;
    public static final int TYPE_NOVEL_VIDEO = 12;
    public static final int TYPE_CHANNEL_CHILD = 13;
    public static final int TYPE_FOLLOW = 14;
    public static final int TYPE_DYNAMIC = 15;

    /**
     * The constructor is private, so the factory is only used through its static methods.
     */
    private ColumnFragmentFactory() {
    }

    public static BaseLazyFragment createFragment(int type, int colId, String colName, String extra, int channelId,
                                                  boolean inChannel, ChannelAuthEntity auth) {
        // This delegates unchanged. The wider BaseLazyFragment return type compiles only because
        // BaseColumnFragment is a BaseLazyFragment.
        return create(type, colId, colName, extra, channelId, inChannel, auth);
    }

    public static BaseColumnFragment create(int type, int colId, String colName, String extra, int channelId,
                                            boolean inChannel, ChannelAuthEntity auth) {
        switch (type) {
            case TYPE_INFO_FLOW:
                return HomeInfoFlowFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_FORUM:
                return HomeForumFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_FORUM_HOT:
                return HomeForumHotFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_PAI:
                return HomePaiFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_TOPIC:
                return HomeTopicFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_SPECIAL_TOPIC:
                // For example, extra "57" opens special topic 57, while an empty, null or
                // non-numeric extra falls back to colId.
                return HomeSpecialTopicFragment.newInstance(colId, channelId, idOf(extra, colId), inChannel, auth);
            case TYPE_ACTIVITY:
                // Every activity column gets the same fixed values for the activity fragment's
                // remaining parameters.
                return MultiHomeActivityFragment.newInstance(colId, channelId, inChannel, "", 1, "", auth);
            case TYPE_WEB:
                return SystemWebViewFragment.newChannelInstance(colId, colName, channelId, inChannel, false, false, true, auth);
            case TYPE_CHANNEL:
                // A channel column opens the channel itself. The id from idOf is turned back into
                // a String, so extra "abc" with colId 12 gives "12". channelId, inChannel and auth
                // are not passed.
                return ChannelFragment.newInstanceWithArgs(String.valueOf(idOf(extra, colId)), true, colName, true);
            case TYPE_HOME_MAIN:
                return HomeMainFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_NOVEL_VIDEO:
                return TopNovelOrVideoFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_CHANNEL_CHILD:
                return CommonChannelChildFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_FOLLOW:
                return FollowInfoFlowFragment.newInstance(colId, channelId, inChannel, auth);
            case TYPE_DYNAMIC: {
                // This case has its own braces so that args is scoped to this case alone.
                Bundle args = new Bundle();
                args.putInt("tab_id", colId);
                args.putInt("channel_id", channelId);
                args.putBoolean("is_in_channel", inChannel);
                // putSerializable compiles only because ChannelAuthEntity is Serializable, so it
                // must stay that way.
                args.putSerializable("channel_auth", auth);
                return PaiCustomFragment.newInstance(args);
            }
            default:
                // Any caller that skips the type filtering gets null here and has to check for it.
                return null;
        }
    }

    /** The id that extra names, or the column's own id when extra names none. */
    private static int idOf(String extra, int colId) {
        // parseInt throws NumberFormatException on null, empty or non-numeric text, so all of
        // these give colId; "-3" parses as -3.
        try {
            return Integer.parseInt(extra);
        } catch (NumberFormatException e) {
            return colId;
        }
    }
}
