// Stand-in for Umeng U-Verify (one-click phone login, not served; a sign-in service is not rebuilt): a click on a control of the auth page (code, and a JSON text of details).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
