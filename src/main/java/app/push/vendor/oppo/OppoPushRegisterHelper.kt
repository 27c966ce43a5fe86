// Stand-in for the OPPO push registration (its vendor SDK is not served): this machine is no OPPO
// phone, so the OPPO push service is not supported.
package app.push.vendor.oppo

import android.content.Context

object OppoPushRegisterHelper {

    @JvmStatic
    fun supportPush(context: Context): Boolean = false
}
