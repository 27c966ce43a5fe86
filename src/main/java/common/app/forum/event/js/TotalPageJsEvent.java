/*
 * A BaseJsEvent carrying two ints, totalpage and pingnum, both set by the two-argument constructor
 * and left 0 by the empty one.
 */
package common.app.forum.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class TotalPageJsEvent extends BaseJsEvent {

    private int totalpage;
    private int pingnum;

    public TotalPageJsEvent(int totalpage, int pingnum) {
        this.totalpage = totalpage;
        this.pingnum = pingnum;
    }

    public TotalPageJsEvent() {
    }
}
