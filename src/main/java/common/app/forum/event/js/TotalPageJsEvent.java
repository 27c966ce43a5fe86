package common.app.forum.event.js;

import java.io.Serializable;

public class TotalPageJsEvent implements Serializable {

    private int totalpage;
    private int pingnum;

    public TotalPageJsEvent(int totalpage, int pingnum) {
        this.totalpage = totalpage;
        this.pingnum = pingnum;
    }

    public TotalPageJsEvent() {
    }
}
