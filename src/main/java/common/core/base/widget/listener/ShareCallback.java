/*
 * Declared abstract, so it is used only through a subclass; a collect change arrives as the int
 * isCollect.
 */
package common.core.base.widget.listener;

/**
 * The share dialog's callback as the video detail page sees it: it adds the collect and delete results (each does nothing unless overridden).
 */
public abstract class ShareCallback extends app.ui.share.ShareCallback {

    public void onCollectChanged(int isCollect) {
    }

    public void onDeleted() {
    }
}
