package app.ui.tab;

import com.samluys.tablib.OnTabSelectListener;

/**
 * The app's name for a tab layout's selection listener.
 */
public interface TabSelectListener extends OnTabSelectListener {
}
