/*
 * Event type that adds nothing to PayResultRefreshEvent; only its class differs.
 */
package app.module.forum.event.wallet;

import app.forum.module.event.wallet.PayResultRefreshEvent;

public class WalletRefreshEvent extends PayResultRefreshEvent {
}
