/*
 * Lets the image detail page handle the share dialog's collect, delete and poster actions by
 * overriding only what it needs; the dialog's make-poster call is redirected to onCreatePoster.
 */
package app.widget.share;

/**
 * The share dialog's callback as the image detail page sees it: it adds the collect, delete and poster actions (each does nothing unless overridden).
 */
public abstract class ShareCallback extends app.ui.share.ShareCallback {

    public void onCollectChanged(int isCollected) {
    }

    public void onDelete() {
    }

    public void onCreatePoster() {
    }

    /** The dialog's "make_poster" item is this page's poster action. */
    @Override
    public void onMakePoster() {
        onCreatePoster();
    }
}
