/*
 * Picks which ProgressDialog to build: the platform class when useDefaultDialog holds, otherwise
 * CompatProgressDialog.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import app.util2.DeviceUtils;

/**
 * 创建{@link ProgressDialog}
 */
public class ProgressDialogs {
    public static ProgressDialog createProgressDialog(Context context){
        if(useDefaultDialog())
            return new ProgressDialog(context);
        return new CompatProgressDialog(context);
    }

    public static boolean useDefaultDialog(){
        // True only on devices DeviceUtils flags as affected and running API 23.
        return DeviceUtils.isAffectedDevice() && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }
}
