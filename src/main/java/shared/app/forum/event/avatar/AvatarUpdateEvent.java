/*
 * Adds two setter names to its superclass, each forwarding unchanged to the superclass setter; the
 * class keeps no state of its own.
 */
package shared.app.forum.event.avatar;

import app.module.main.event.avatar.AvatarVerifyEvent;

/**
 * Posted by PersonDetailActivity after an avatar upload. It is the avatar event the user home receives
 * (AvatarVerifyEvent: the avatar and its review state) under the name the profile page posts and receives.
 */
public class AvatarUpdateEvent extends AvatarVerifyEvent {

    /**
     * Stores through the superclass's setAvatarUrl, so the value is read back there.
     */
    public void setAvatar(String avatar) {
        setAvatarUrl(avatar);
    }

    /**
     * The int goes unchanged to setVerifyStatus.
     */
    public void setIsAvatarVerify(int isAvatarVerify) {
        setVerifyStatus(isAvatarVerify);
    }
}
