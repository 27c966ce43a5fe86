/*
 * Pairs a red-packet target type with a target id, which getId returns. The no-argument
 * constructor leaves the type null and the id 0.
 */
package app.event;

import com.qianfanyun.base.entity.packet.SendPacketEntity;
import java.io.Serializable;

public class ShareHelper implements Serializable {

    private SendPacketEntity.RedPacketTargetType targetType;
    private int targetId;

    public ShareHelper(SendPacketEntity.RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public ShareHelper() {
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getId() {
        return targetId;
    }
}
