/*
 * Callback whose onShare is invoked by TakeUpPopup when a tapped entry's link is a share link.
 */
package app.entrance;

public interface ActionCallback {

    void onShare();
}
