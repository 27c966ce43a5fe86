// Stand-in for the ready-made popup of a popup library that no registry serves: built by chained
// setters, its views bound by a callback.
package app.popup.builder;

import android.view.View;

import lib.popup.base.GenericPopup;

public class PopupBuilder extends GenericPopup<PopupBuilder> {

    public interface ViewCallback {
        void initViews(View rootView, PopupBuilder popup);
    }

    private ViewCallback callback;

    public static PopupBuilder create() {
        return new PopupBuilder();
    }

    public PopupBuilder setCallback(ViewCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, PopupBuilder popup) {
        if (callback != null) {
            callback.initViews(view, popup);
        }
    }
}
