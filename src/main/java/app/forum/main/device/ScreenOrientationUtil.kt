/*
 * Reads the ACCELEROMETER_ROTATION system setting through the app context's content resolver. A
 * missing setting defaults to 0 and is reported as false.
 */
package app.forum.main.device

import android.provider.Settings
import app.util2.AppContext

/** Whether the device's auto-rotate switch is on. */
class ScreenOrientationUtil {
    companion object {
        fun isAutoRotate(): Boolean = Settings.System.getInt(
            AppContext.getAppContext().contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1
    }
}
