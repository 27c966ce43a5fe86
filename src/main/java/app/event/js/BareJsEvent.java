/*
 * Adds nothing to BaseJsEvent; its type alone tells it apart.
 */
package app.event.js;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class BareJsEvent extends BaseJsEvent {
}
