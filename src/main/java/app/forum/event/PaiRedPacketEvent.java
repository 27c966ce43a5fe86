/*
 * Serializable holder exposing a red packet target type and id through getters. Nothing here sets
 * them, so they read null and 0.
 */
package app.forum.event;

import com.qianfanyun.base.entity.packet.SendPacketEntity;
import java.io.Serializable;

public class PaiRedPacketEvent implements Serializable {

    private SendPacketEntity.RedPacketTargetType targetType;
    private int targetId;

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
