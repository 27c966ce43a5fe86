package app.event;

import com.qianfanyun.base.entity.packet.SendPacketEntity;
import java.io.Serializable;

public class ShareHelper implements Serializable {

    private SendPacketEntity.RedPacketTargetType targetType;
    private String id;
    private String targetId;

    public ShareHelper(SendPacketEntity.RedPacketTargetType targetType, String targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public ShareHelper() {
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public String getId() {
        return id;
    }
}
