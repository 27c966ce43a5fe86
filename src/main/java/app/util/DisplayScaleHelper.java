/*
 * Feeds AutoSize its scaling settings. It can wrap a Context so that its Resources report
 * AutoSize's initial density, and it sets the design width and the screen width that AutoSize
 * scales against from the current screen size and the activity's requested orientation.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

import app.util2.AppContext;
import app.util2.ScreenUtils2;

import me.jessyan.autosize.AutoSizeConfig;

public class DisplayScaleHelper {

    public static Context createDensityContext(Context context) {
        return new ContextWrapper(context) {

            // Built once per wrapper in the initializer from the base context's assets, display
            // metrics and configuration, so density writes go to this separate Resources object.
            private Resources wrappedResources;

            {
                Resources resources = super.getResources();
                wrappedResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                // Density is written again on every call, so any change made to it between calls
                // is overwritten before the Resources is handed out.
                wrappedResources.getDisplayMetrics().density = AutoSizeConfig.getInstance().getInitDensity();// 在这里更改 density
                return wrappedResources;
            }
        };
    }

    public static void updateDesignWidth() {
        if (ScreenUtils2.needsWidthAdaptation(AppContext.getContext())) {
            int currentWidth = ScreenUtils2.getCurrentWidth(AppContext.getContext());
            int currentHeight = ScreenUtils2.getCurrentHeight(AppContext.getContext());
            // The design width is 685 divided by the width/height ratio; for example, 1080x2340
            // gives a ratio of about 0.4615, so 685 / 0.4615 ≈ 1484.2, which truncates to 1484.
            int DesignWidth = (int) (685.0f / (currentWidth * 1.0f / currentHeight));
            AutoSizeConfig.getInstance().setDesignWidthInDp(DesignWidth);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(375);
        }
    }

    public static void updateScreenWidth(Activity activity) {
        // Any requested orientation other than SCREEN_ORIENTATION_LANDSCAPE, including unspecified
        // or sensor landscape, takes the width branch.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils2.getScreenWidth(activity));
        } else {
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils2.getScreenHeight(activity));
        }
    }
}
