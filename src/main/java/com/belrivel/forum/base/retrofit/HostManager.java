/*
 * Keeps the base request host in a static field that is set once at class load. The cached
 * local_host value is used only when the package-name resource equals the example package.
 * updateHost replaces the field and writes that cache.
 */
package com.belrivel.forum.base.retrofit;

import com.belrivel.forum.R;

import app.util2.ResourceUtils;
import app.util2.cache.CacheManager;

public class HostManager {

    public static String HOST = initHost();

    private static String initHost(){
        if(ResourceUtils.getString(R.string.package_name).equals("com.example.forum")){
            return CacheManager.getInstance().getString("local_host", ResourceUtils.getString(R.string.host));

        }else{
            return ResourceUtils.getString(R.string.host);
        }
    }


    public static void updateHost(String newHost){
        HOST = newHost;
        CacheManager.getInstance().putString("local_host", newHost);
    }



}
