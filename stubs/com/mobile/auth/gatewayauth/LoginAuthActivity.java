package com.mobile.auth.gatewayauth;

import android.app.Activity;

/**
 * Stand-in for the carrier one-click login SDK (number authentication, not served): the SDK's own login
 * page, which the app only looks for on its activity stack. Sign-in services are not rebuilt, so nothing
 * starts it here.
 */
public class LoginAuthActivity extends Activity {
}
