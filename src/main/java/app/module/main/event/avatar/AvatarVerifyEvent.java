/*
 * Serializable event pairing an avatar URL with an int verify status, both settable and readable,
 * with no checks on either value.
 */
package app.module.main.event.avatar;

import java.io.Serializable;

public class AvatarVerifyEvent implements Serializable {

    private int verifyStatus;
    private String avatarUrl;

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
