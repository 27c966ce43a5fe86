package app.mvp;

/**
 * What every screen presenter offers its view.
 */
public interface BasePresenter {

    /** Called once the view is ready; a presenter that sets itself up in its constructor has nothing to do. */
    default void start() {
    }

    /** Releases what the presenter holds when its screen goes away. */
    void onDestroy();
}
