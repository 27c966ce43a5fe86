// Stand-in for the samluys tab library's tab entry (not served): what QFBottomTabLayout shows for
// a tab. A publish tab only reports clicks; a define tab reports clicks to onDefineClick.
package com.samluys.tablib;

import android.graphics.drawable.Drawable;

public interface CustomTabEntity {

    String getTabTitle();

    Drawable getTabSelectedIcon();

    Drawable getTabUnselectedIcon();

    default Drawable getTabPublishIcon() {
        return null;
    }

    default boolean isPublish() {
        return false;
    }

    default boolean isDefine() {
        return false;
    }
}
