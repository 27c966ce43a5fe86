package app.module.forum.event.wallet;

import java.io.Serializable;

public class WalletRefreshEvent implements Serializable {
}
