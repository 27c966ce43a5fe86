/*
 * Subclasses override only the blacklist hooks they handle; everything else comes from
 * app.ui.share.ShareCallback.
 */
package app.base.common.widget.share;

/**
 * The share dialog's callback as the anonymous person page sees it: it adds the blacklist actions (each does nothing unless overridden).
 */
public abstract class ShareCallback extends app.ui.share.ShareCallback {

    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }
}
