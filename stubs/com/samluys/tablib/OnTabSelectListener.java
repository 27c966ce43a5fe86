// Stand-in for the samluys tab library's tab listener (not served). interceptClick returning
// true keeps the current tab.
package com.samluys.tablib;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabUnselect(int position);

    default void onPublishClick(int position) {
    }

    default boolean interceptClick(int position) {
        return false;
    }

    default void onDefineClick(int position) {
    }

    default void onTabScrolled(int position) {
    }
}
