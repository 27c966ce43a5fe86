// Stand-in for the Aliyun number-auth SDK bundled with Umeng U-Verify (not served; a sign-in service
// is not rebuilt): the auth page activity. The one-click login stand-in never opens it, so the
// app's checks for it being open find it closed.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
