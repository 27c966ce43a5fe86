/*
 * Handles connectivity broadcasts by reading the mobile and Wi-Fi network info; if either is
 * missing it returns early, and otherwise it also ends without further action.
 */
package com.belrivel.forum.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any exception from the lookup is printed and not thrown out of onReceive.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mobNetInfo == null || wifiNetInfo == null) {
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
