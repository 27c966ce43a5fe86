/*
 * Carries the settings for one channel: a floating entrance, a name, a description, a share entity
 * and an auth entity. The three constructors fill growing subsets of these fields, and the setters
 * can change any field later.
 */
package app.channel.tag;

import com.belrivel.forum.fragment.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/**
 * Nothing is validated or copied, so each getter returns the reference it was given, which may be
 * null.
 */
public class ChannelConfig {
    private FloatEntrance floatEntrance;
    private String name;
    private String desc;
    private ForumPlateShareEntity plateShare;
    private ChannelAuthEntity channelAuth;

    /**
     * Leaves desc, plateShare and channelAuth null, so callers must handle a missing description,
     * share or auth.
     */
    public ChannelConfig(FloatEntrance floatEntrance, String name) {
        this.floatEntrance = floatEntrance;
        this.name = name;
    }

    /**
     * Sets the auth entity but leaves desc and plateShare null.
     */
    public ChannelConfig(FloatEntrance floatEntrance, String name, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.name = name;
        this.channelAuth = channelAuth;
    }

    /**
     * The only constructor that sets all five fields at once.
     */
    public ChannelConfig(FloatEntrance floatEntrance, String name, String desc, ForumPlateShareEntity plateShare, ChannelAuthEntity channelAuth) {
        this.floatEntrance = floatEntrance;
        this.name = name;
        this.desc = desc;
        this.plateShare = plateShare;
        this.channelAuth = channelAuth;
    }

    public ChannelAuthEntity getChannelAuth() {
        return channelAuth;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public ForumPlateShareEntity getPlateShare() {
        return plateShare;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public void setChannelAuth(ChannelAuthEntity channelAuth) {
        this.channelAuth = channelAuth;
    }

    public void setFloatEntrance(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public void setPlateShare(ForumPlateShareEntity plateShare) {
        this.plateShare = plateShare;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }
}
