/*
 * Every added hook has an empty body, so a subclass overrides only the post-menu actions it
 * handles; the class is abstract, so it is only used through a subclass.
 */
package lib.common.base.widget.callback;

/**
 * The share dialog's callback as the post page sees it: it adds the page, panel, refresh and orientation actions of the post's menu (each does nothing unless overridden).
 */
public abstract class ShareCallback extends app.ui.share.ShareCallback {

    public void onPageChanged(int select) {
    }

    public void onClose() {
    }

    public void onPageJumpRequested() {
    }

    public void onPageSelected(int selectedItem) {
    }

    public void onRefreshRequested() {
    }

    public void onOrientationToggled() {
    }

    public void onShareLoad() {
    }

    public void onProgressChanged(int progress) {
    }
}
