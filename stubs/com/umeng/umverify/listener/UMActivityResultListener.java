// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt): an activity result that reaches the auth page.
package com.umeng.umverify.listener;

import android.content.Intent;

public interface UMActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
