package app.ui.tab;

import com.samluys.tablib.CustomTabEntity;

/**
 * The app's name for an entry of the bottom tab layout.
 */
public interface TabItem extends CustomTabEntity {
}
