package app.forum.event.publish;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import java.io.Serializable;

public class PaiDetailUpdateEvent implements Serializable {

    private PaiReplyEntity data;

    public PaiReplyEntity getData() {
        return data;
    }
}
