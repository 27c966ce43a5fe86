/*
 * Adds two blacklist hooks to app.ui.share.ShareCallback; subclasses override only the ones they
 * handle.
 */
package app.base.core.widget.share;

/**
 * The share dialog's callback as the person page sees it: it adds the blacklist actions (each does nothing unless overridden).
 */
public abstract class ShareCallback extends app.ui.share.ShareCallback {

    public void onBlacklistAdd() {
    }

    public void onBlacklistRemove() {
    }
}
