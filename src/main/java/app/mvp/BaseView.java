/*
 * Screen view contract: takes its presenter, and its teardown hook does nothing by default.
 */
package app.mvp;

/**
 * The view side of a screen's contract: it is handed the presenter that drives it.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    /** The screen's views are going away. */
    default void onDestroyView() {
    }
}
