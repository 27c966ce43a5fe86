package shared.app.forum.event.avatar;

import java.io.Serializable;

public class AvatarUpdateEvent implements Serializable {

    private String avatar;
    private int isAvatarVerify;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsAvatarVerify(int isAvatarVerify) {
        this.isAvatarVerify = isAvatarVerify;
    }
}
