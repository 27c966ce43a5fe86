package com.belrivel.forum.activity;

import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;

/**
 * The H5 payment page (PayActivity opens it with the server's pay address in "url"): shown like any web
 * page. Payment services are not rebuilt here, so the page itself decides what is paid; nothing on the
 * app's side marks an order paid.
 */
public class H5PayWebActivity extends SystemWebviewActivity {
}
