/*
 * The base class holds no state and has no abstract method, so a host can subclass it anonymously
 * and override only the hooks it needs.
 */
package app.ui.share;

/**
 * What the share dialogs tell their host: each item picked in the dialog (and its closing) calls
 * one of these methods; a host overrides the ones it acts on, the others do nothing.
 */
public abstract class ShareCallback {

    public void onComplete() {
    }

    public void onShareCancel() {
    }

    /**
     * The int arguments here and below are handed to the override as the dialog passes them; the
     * base ignores them.
     */
    public void onShareSuccess(int platform) {
    }

    public void onRefresh() {
    }

    public void onPrivateChange() {
    }

    public void onTabChange(int tab) {
    }

    public void onSortChange(int sort) {
    }

    public void onCollect() {
    }

    public void onRemarkName() {
    }

    public void onBlacklist() {
    }

    public void onSaveAlbum() {
    }

    public void onMakePoster() {
    }

    public void onDismiss(int position) {
    }

    public void onRefreshClick() {
    }

    public void onMomentsClick() {
    }

    public void onSmsClick(int position) {
    }

    public void onReportClick() {
    }

    public void onSaveImageClick() {
    }

    public void onThreadUpdateClick(int position) {
    }

    public void onThreadDeleteClick(int position) {
    }

    public void onBrowserClick() {
    }

    public void onQzoneClick() {
    }

    public void onDeleteClick() {
    }
}
