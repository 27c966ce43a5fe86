/*
 * Empty BaseJsEvent subclass; only its type tells it apart from the base.
 */
package app.redpacket.task;

import com.qianfanyun.base.entity.event.BaseJsEvent;

public class CircleTaskJsEvent extends BaseJsEvent {
}
