package app.forum.event;

import java.io.Serializable;

public class PaiRedPacketEvent implements Serializable {

    private String targetType;
    private int targetId;

    public String getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
