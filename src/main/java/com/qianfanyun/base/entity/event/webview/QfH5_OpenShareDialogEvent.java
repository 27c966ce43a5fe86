/*
 * Adds nothing to BaseJsEvent; its type alone tells receivers apart.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_OpenShareDialogEvent extends BaseJsEvent {
}
