// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt):
// the app's part of a layout added to the auth page. The auth page is never shown here, so
// onViewCreated is not called and findViewById finds no view.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
