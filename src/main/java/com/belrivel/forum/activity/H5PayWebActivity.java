/*
 * Reports the closing of the payment web page to the rest of the app through the shared bus.
 */
package com.belrivel.forum.activity;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;

/**
 * The H5 payment page (PayActivity opens it with the server's pay address in "url"): shown like any web
 * page. Payment services are not rebuilt here, so the page itself decides what is paid; nothing on the
 * app's side marks an order paid. Closing it tells the pay screen ("finish" on the bus), which then asks
 * the server whether the order was paid.
 */
public class H5PayWebActivity extends SystemWebviewActivity {

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish(), on every call to finish, whatever closes the page.
        MyApplication.getBus().post("finish");
    }
}
